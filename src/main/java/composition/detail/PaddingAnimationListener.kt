/*
 * Once a padding animation ends, resizes the composite details view. It always sets an 8 dp top
 * padding, and gets the bottom padding by passing the unlock button's height to the onResize
 * function.
 */
package composition.detail

import android.view.animation.Animation
import extensions.dpToPx
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorFragment

class PaddingAnimationListener(
    private val fragment: DraroDorFragment,
    private val onResize: (Int) -> Int
) : Animation.AnimationListener {
    override fun onAnimationRepeat(p0: Animation?) {
        // no-op
    }

    override fun onAnimationEnd(p0: Animation?) {
        // The button height is read when the animation ends, so the padding reflects the button's
        // laid-out size at that moment.
        fragment.binding.compositionDetailsViewComposite.setPadding(
            0,
            dpToPx(fragment.requireContext(), 8),
            0,
            onResize(fragment.binding.unlockProSectionsButton.height)
        )
    }

    override fun onAnimationStart(p0: Animation?) {
        // no-op
    }
}
