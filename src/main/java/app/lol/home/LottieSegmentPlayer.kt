package app.lol.home

import com.airbnb.lottie.LottieAnimationView
import i0.z1_2

// Plays the first half of the logo animation while open, the second half otherwise.
class LottieSegmentPlayer(
    private val isOpen: z1_2<Boolean>,
) : (LottieAnimationView) -> Unit {
    /**
     * Each call plays only the chosen half. 0.5 is the boundary shared by both ranges.
     */
    override fun invoke(lottieView: LottieAnimationView) {
        if (isOpen.value) {
            lottieView.setMinAndMaxProgress(0.0f, 0.5f)
            lottieView.playAnimation()
        } else {
            lottieView.setMinAndMaxProgress(0.5f, 1.0f)
            lottieView.playAnimation()
        }
    }
}
