package deeplink;

import android.content.Context;

import java.io.File;

/** Stand-in for the deep-link SDK's preinstall attribution: notes whether the given file exists. */
public final class PreinstallRunnable implements Runnable {
    private final String path;
    private final DeepLinkSdk sdk;
    private final Context context;

    public PreinstallRunnable(String path, DeepLinkSdk sdk, Context context) {
        this.path = path;
        this.sdk = sdk;
        this.context = context;
    }

    @Override
    public void run() {
        if (path != null && new File(path).isFile()) {
            sdk.cache.remove("preinstall");
        }
    }
}
