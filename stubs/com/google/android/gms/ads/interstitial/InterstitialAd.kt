package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (20.x API; the served play-services-ads 19.0.1 has
 * no InterstitialAd.load). No ad is fetched: every load reports "no fill" to the callback.
 */
abstract class InterstitialAd {

    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            callback.onAdFailedToLoad(LoadAdError(3, "No ad to show for $adUnitId"))
        }
    }
}

/**
 * Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (see InterstitialAd).
 */
abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) = Unit
    open fun onAdFailedToLoad(loadAdError: LoadAdError) = Unit
}
