package ads;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK's flag set-up: the init flag is on once init ran. */
public final class AdsSdkInit {
    public static final AdsFlagKey<Boolean> initFlag = new AdsFlagKey<>("gads:init:init_on_bg_thread", false);

    private AdsSdkInit() {
    }

    public static void init(Context context) {
        AdsFlags.instance.store.write(initFlag, true);
    }
}
