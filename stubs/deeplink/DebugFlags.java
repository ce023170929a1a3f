package deeplink;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Stand-in for the deep-link SDK's test-mode switch: the manifest meta-data "io.branch.sdk.TestMode". */
public final class DebugFlags {
    public static boolean testMode;

    private DebugFlags() {
    }

    public static boolean isTestMode(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData != null && metaData.getBoolean("io.branch.sdk.TestMode", false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
