package app.composition.builder

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderActivity

/**
 * Keeps the loaded interstitial on the activity, to be shown after a save; a failed load leaves none.
 */
internal class InterstitialLoadCallback(private val activity: CompositionBuilderActivity) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        activity.interstitialAd = interstitialAd
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        activity.interstitialAd = null
    }
}
