package ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's settings manager that TacterApp starts (see README): it
 * keeps the start-up state; no ad is fetched.
 */
public final class AdsSettings {
    private static final AdsSettings INSTANCE = new AdsSettings();
    /** Version of this stand-in, in the SDK's form. */
    private static final String VERSION = "19.0.1";

    public final Object lock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public Manager manager;
    public AdsSettingsObserver initStatus;

    private AdsSettings() {
    }

    public static AdsSettings getInstance() {
        return INSTANCE;
    }

    public void connect(Context context) {
        manager = new Manager(this, context.getApplicationContext());
    }

    public String versionString() {
        return VERSION;
    }

    /** The SDK's internal manager: tells its listener when start-up is complete. */
    public static final class Manager {
        private final AdsSettings settings;
        public final Context context;
        private AdsSdkListener listener;

        Manager(AdsSettings settings, Context context) {
            this.settings = settings;
            this.context = context;
        }

        public void setListener(AdsSdkListener listener) {
            this.listener = listener;
        }

        public void initialize() {
            if (listener != null) {
                listener.onInitializationComplete(settings);
            }
        }

        public void loadWithWrapper(String adUnitId, Object wrapper) {
        }
    }
}
