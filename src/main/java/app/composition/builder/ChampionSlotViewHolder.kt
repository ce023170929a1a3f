/*
 * Binds a champion slot: thumbnail with a cost-colored border, name, item icons and selection
 * marker. While the slot is unselected, it also fades the marker on each emission of the animation
 * flow. The fade runs through an ObjectAnimator with SlotAnimatorListener, which restores the
 * marker and clears selectionAnimator when the fade ends.
 */
package app.composition.builder

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.composition.ui.ChampionItemBinding
import images.loadImageWithRadius
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.util.parseColorOrDefault
import views.hide
import views.setBorder
import views.setSize
import views.show

internal class ChampionSlotViewHolder(view: View, private val animationFlow: Flow<Unit>, onSlotClicked: (Int, CompositionSlot) -> Unit) : SlotViewHolder(view, onSlotClicked) {

    private val binding = ChampionItemBinding.bind(view)
    /**
     * Not private, so SlotAnimatorListener can clear it when a fade ends.
     */
    var selectionAnimator: Animator? = null
    private var animationJob: Job? = null

    override fun bind(builderSlot: CompositionSlot) {
        super.bind(builderSlot)
        // Throws IllegalArgumentException for any other slot kind; the adapter's view type keeps
        // those away.
        require(builderSlot is CompositionSlot.ChampionSlot)
        val champion = builderSlot.champion
        binding.championThumbnail.loadImageWithRadius(champion.imageURL, 4.0)
        binding.championThumbnail.setBorder(Int.parseColorOrDefault(champion.costColor), 2.0)
        binding.championText.text = champion.name
        // The holder is reused, so the old item icons are removed before the new champion's icons
        // are added at 20 by 20 each. Null items add none.
        binding.dorraRio.removeAllViews()
        champion.items?.forEach {
            ImageView(binding.root.context).apply {
                loadImageWithRadius(it.imageURL, 4.0)
                setSize(20, 20)
            }.also(binding.dorraRio::addView)
        }
        if (builderSlot.isSelected) binding.championSelected.show() else binding.championSelected.hide()

        animationJob?.cancel()
        // The collector captures builderSlot from this bind, and the earlier collector was
        // cancelled just before, so only the current slot reacts.
        animationJob = animationFlow.onEach {
            if (!builderSlot.isSelected) {
                // Cancelling a running fade still fires its end callback, which resets alpha to 1,
                // so the new fade reads its start value from full opacity.
                selectionAnimator?.cancel()
                ObjectAnimator
                    .ofFloat(binding.championSelected, "alpha", 0f)
                    .apply {
                        duration = 500L
                        addListener(SlotAnimatorListener(binding, this@ChampionSlotViewHolder, binding))
                        selectionAnimator = this
                        start()
                    }
            }
        }.launchIn(lifecycleScope)
    }
}
