/*
 * Animation listener that resets the scroll view's padding once an animation ends. It sets 8 dp on
 * top and a bottom value computed by the supplied function from the current height of the
 * brira-fen panel's root.
 */
package app.drarodor

import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorFragment
import util.ViewUtils

internal class BottomPaddingListener(
    private val fragment: MyDraroDorFragment,
    private val paddingCalculator: (Int) -> Int,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit
    override fun onAnimationRepeat(animation: Animation?) = Unit
    /**
     * Left and right padding are set to 0, overwriting any existing horizontal padding, and the
     * cast throws if the root is not a ConstraintLayout.
     */
    override fun onAnimationEnd(animation: Animation?) {
        fragment.binding.scrollView.setPadding(
            0,
            ViewUtils.dpToPx(fragment.requireContext(), 8),
            0,
            paddingCalculator((fragment.binding.compositionDetailsBriraFen.root as ConstraintLayout).height),
        )
    }
}
