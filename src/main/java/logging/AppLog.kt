package logging

import android.util.Log

/**
 * Debug log of the app (logcat, tag "Tacter"). Logger.log and AppLogger are the same log.
 */
object AppLog {
    private const val TAG = "Tacter"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }
}

/** The debug log under the name the share screen uses. */
typealias AppLogger = AppLog
