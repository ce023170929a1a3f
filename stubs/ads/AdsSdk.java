package ads;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK's client singleton; no ad is fetched. */
public final class AdsSdk {
    public static AdsSdk instance;

    public final int apiLevel;
    public Context context;

    public AdsSdk(int apiLevel) {
        this.apiLevel = apiLevel;
    }

    public void initialize(Context context, Object options) {
        this.context = context.getApplicationContext();
    }
}
