/*
 * Builds the onboarding logo view: a Lottie view with the raw tacter_menu_logo animation set as
 * its source.
 */
package app.onboarding

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.solvirex.tacter.tft.R

internal object LogoAnimationFactory : Function1<Context, LottieAnimationView> {
    override fun invoke(context: Context) : LottieAnimationView = LottieAnimationView(context).apply {
        setAnimation(R.raw.tacter_menu_logo)
    }
}
