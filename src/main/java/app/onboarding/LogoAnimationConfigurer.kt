package app.onboarding

import com.airbnb.lottie.LottieAnimationView

/**
 * As the AndroidView update, this runs after creation and again on recomposition.
 */
internal object LogoAnimationConfigurer : Function1<LottieAnimationView, Unit> {
    override fun invoke(lottieView: LottieAnimationView) {
        // Only the first half of the logo animation is played
        lottieView.setMinAndMaxProgress(0.0f, 0.5f)
        lottieView.playAnimation()
    }
}
