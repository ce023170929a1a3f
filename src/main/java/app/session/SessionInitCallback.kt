package app.session

import android.app.Activity
import android.util.Log
import errors.DeepLinkError
import mj.c_2
import org.json.JSONObject

/**
 * Result of the deep-link session started by the splash screen. The link itself is read later from
 * the latest parameters by the sections screen; here the outcome is only logged.
 */
class SessionInitCallback(private val activity: Activity) : c_2.InitListener {

    override fun onInitFinished(referringParams: JSONObject?, error: DeepLinkError?) {
        if (error != null) {
            Log.w(TAG, "Deep-link session failed in ${activity.localClassName}: ${error.message} (${error.code})")
        } else {
            Log.i(TAG, "Deep-link session started in ${activity.localClassName}: $referringParams")
        }
    }

    private companion object {
        const val TAG = "SessionInitCallback"
    }
}
