package timber.log;

import android.util.Log;

/** Stand-in for Timber ({@code timber.log.Timber}, not in the build): hands the calls the app makes to android.util.Log. */
public final class Timber {
    private static final String TAG = "Timber";

    private Timber() {
    }

    public static void e(Throwable t) {
        Log.e(TAG, t != null ? t.getMessage() : "null", t);
    }

    public static void e(String message, Object... args) {
        Log.e(TAG, args.length == 0 ? message : String.format(message, args));
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, args.length == 0 ? message : String.format(message, args));
    }
}
