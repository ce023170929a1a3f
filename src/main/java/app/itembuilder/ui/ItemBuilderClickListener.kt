/*
 * Each button gets an instance with its own index. A click reads fragment.viewModel at that moment
 * and then updates the state, reloads, or animates the empty-state image.
 */
package app.itembuilder.ui

import android.view.View
import android.view.animation.AnimationUtils
import com.solvirex.tacter.tft.sections.items.builder.ItemBuilderViewModel

/**
 * The item builder's buttons: [index] 0 clears the picked items, 1 loads the items again after a
 * connection error, 2 plays the empty image's swap animation.
 */
class ItemBuilderClickListener(
    private val fragment: ItemBuilderFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        when (index) {
            0 -> {
                val state = viewModel.state
                // Clearing works from the loaded items, so a click in any other state does
                // nothing.
                if (state is ItemBuilderViewModel.State.Loaded) {
                    viewModel.updateState(RefreshItemsUpdate(state, viewModel))
                }
            }
            1 -> viewModel.reload()
            else -> {
                val image = fragment.binding.itemsBuilderEmptyImage
                val fadeOut = AnimationUtils.loadAnimation(fragment.requireContext(), android.R.anim.fade_out)
                val fadeIn = AnimationUtils.loadAnimation(fragment.requireContext(), android.R.anim.fade_in)
                // The swap listener gets the current drawable and the fade-in, and it is attached
                // only when the image has a drawable. Without one, the fade-out plays alone.
                image.drawable?.let { fadeOut.setAnimationListener(ImageSwapAnimationListener(fragment, it, fadeIn)) }
                image.startAnimation(fadeOut)
            }
        }
    }
}
