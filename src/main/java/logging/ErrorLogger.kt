package logging

import android.util.Log

/**
 * Logs a failure (a Throwable with its stack trace, anything else as text) to logcat.
 */
object ErrorLogger {
    private const val TAG = "Tacter"

    @JvmStatic
    fun log(error: Any?) {
        if (error is Throwable) Log.e(TAG, error.message ?: error.toString(), error)
        else Log.e(TAG, error.toString())
    }
}
