/*
 * Binds one trait count per row: the constructor looks up the icon and name views once, and each
 * bind fills them and sets the row's click.
 */
package app.composition.builder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.composition.ui.TraitRowBinding
import app.recycler.ItemViewHolder
import app.ui.view.ViewHelper
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.model.TraitCount

/**
 * Row of list_item_composition_builder_trait: a trait's icon and its unit count with its name.
 * A click on the row hands the trait count to onTraitClick.
 */
class TraitViewHolder(view: View, private val onTraitClick: (TraitCount) -> Unit) : ItemViewHolder<TraitCount>(view) {
    private val binding: TraitRowBinding

    /**
     * A missing icon or name view fails at construction with its resource name, rather than later
     * on bind.
     */
    init {
        val icon = ViewHelper.findChildViewById(view, R.id.champion_trait_icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.champion_trait_icon))
        val label = ViewHelper.findChildViewById(view, R.id.champion_trait_name) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.champion_trait_name))
        binding = TraitRowBinding(view as LinearLayout, icon, label, 0)
    }

    override fun bind(item: TraitCount) {
        // The unit count comes first, so 3 units of a trait named Mage show as "3 Mage".
        binding.label.text = "${item.units} ${item.name}"
        ViewHelper.loadImage(binding.icon, item.iconURL)
        // Set on every bind, so a recycled row reports the item it now shows.
        binding.root.setOnClickListener { onTraitClick(item) }
    }
}
