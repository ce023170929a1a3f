/*
 * Creates the Lottie view and loads the menu-logo raw animation into it. It does not start
 * playback.
 */
package app.lol.home

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.solvirex.tacter.tft.R

object LottieMenuLogoFactory : (Context) -> LottieAnimationView {
    override fun invoke(context: Context): LottieAnimationView {
        val view = LottieAnimationView(context)
        view.setAnimation(R.raw.tacter_menu_logo)
        return view
    }
}
