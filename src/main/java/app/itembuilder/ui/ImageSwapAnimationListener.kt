/*
 * Chains two animations on the empty-state image: when the first one ends, the new drawable is set
 * and the stored second animation starts on the same view.
 */
package app.itembuilder.ui

import android.graphics.drawable.Drawable
import android.view.animation.Animation

internal class ImageSwapAnimationListener(
    private val fragment: ItemBuilderFragment,
    private val drawable: Drawable,
    private val animation: Animation
) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) {}

    /**
     * Swapping the drawable here means the picture changes only after the first animation has
     * finished.
     */
    override fun onAnimationEnd(animation: Animation?) {
        fragment.binding.itemsBuilderEmptyImage.setImageDrawable(drawable)
        fragment.binding.itemsBuilderEmptyImage.startAnimation(this.animation)
    }

    override fun onAnimationStart(animation: Animation?) {}
}
