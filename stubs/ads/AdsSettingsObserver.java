package ads;

/** Stand-in for the Google Mobile Ads SDK's start-up status: whether the SDK has started. */
public final class AdsSettingsObserver {
    private final AdsSettings settings;

    public AdsSettingsObserver(AdsSettings settings) {
        this.settings = settings;
    }

    public boolean isReady() {
        return settings.isInitialized;
    }
}
