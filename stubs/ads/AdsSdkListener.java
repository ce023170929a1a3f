package ads;

/** Stand-in for the Google Mobile Ads SDK's start-up listener: marks the SDK started. */
public final class AdsSdkListener {
    public void onInitializationComplete(AdsSettings settings) {
        synchronized (settings.lock) {
            settings.isInitializing = false;
            settings.isInitialized = true;
        }
    }
}
