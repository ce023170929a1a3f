/*
 * Binds an empty slot by putting the unselected empty-slot drawable in the thumbnail and showing
 * or hiding the selection marker from isSelected. require rejects any other slot kind.
 */
package app.composition.builder

import android.view.View
import androidx.core.content.ContextCompat
import com.solvirex.tacter.tft.R
import app.composition.ui.ChampionItemBinding
import views.hide
import views.show

internal class EmptySlotViewHolder(view: View, onSlotClicked: (Int, CompositionSlot) -> Unit) : SlotViewHolder(view, onSlotClicked) {

    private val binding = ChampionItemBinding.bind(view)

    override fun bind(builderSlot: CompositionSlot) {
        super.bind(builderSlot)
        require(builderSlot is CompositionSlot.EmptySlot)
        binding.championThumbnail.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.bg_composition_builder_empty_slot_unselected))
        if (builderSlot.isSelected) binding.championSelected.show() else binding.championSelected.hide()
    }
}
