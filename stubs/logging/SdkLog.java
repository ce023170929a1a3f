package logging;

import android.util.Log;

/** Stand-in for the Google Mobile Ads SDK's logger: writes to logcat. */
public final class SdkLog {
    private static final String TAG = "Ads";

    private SdkLog() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
