/*
 * Animator listener for the selection-marker fade. It shows the marker at the start, and at the
 * end it hides the marker, restores full alpha and clears the holder's selectionAnimator.
 */
package app.composition.builder

import android.animation.Animator
import app.composition.ui.ChampionItemBinding
import views.hide
import views.show

internal class SlotAnimatorListener(
    private val binding: ChampionItemBinding,
    private val holder: ChampionSlotViewHolder,
    private val targetBinding: ChampionItemBinding,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        targetBinding.championSelected.show()
    }

    override fun onAnimationEnd(animator: Animator) {
        binding.championSelected.hide()
        binding.championSelected.alpha = 1f
        holder.selectionAnimator = null
    }

    /**
     * Cancel needs no work here, because a cancelled Animator still calls onAnimationEnd, which
     * does the reset.
     */
    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
