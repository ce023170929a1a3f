package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' banner AdView (the served play-services-ads-lite 19.0.1 one needs
 * Google Play services to load): keeps the unit id, size and last request; no ad is fetched, so the
 * banner stays an empty frame.
 */
public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdRequest lastRequest;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public AdSize getAdSize() { return adSize; }

    /** Keeps the request; no ad is fetched. */
    public void loadAd(AdRequest request) { lastRequest = request; }

    public AdRequest getLastRequest() { return lastRequest; }
}
