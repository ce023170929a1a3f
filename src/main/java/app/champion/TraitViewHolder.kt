/*
 * Shows one champion trait as a row with an icon and a name. The constructor looks up both child
 * views once and wraps them with the LinearLayout root in a TraitRowBinding, throwing if either is
 * missing; bind then sets the name text and loads the icon by URL.
 */
package app.champion

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.composition.ui.TraitRowBinding
import app.recycler.ItemViewHolder
import app.tft.comp.Champion
import app.ui.view.ViewHelper
import com.solvirex.tacter.tft.R

class TraitViewHolder(view: View) : ItemViewHolder<Champion.Trait>(view) {
    private val binding: TraitRowBinding

    init {
        // A missing child view is reported with its resource name
        val icon = ViewHelper.findChildViewById(view, R.id.champion_trait_icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.champion_trait_icon))
        val label = ViewHelper.findChildViewById(view, R.id.champion_trait_name) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.champion_trait_name))
        // The root is cast to LinearLayout, so a layout with any other root type throws
        // ClassCastException.
        binding = TraitRowBinding(view as LinearLayout, icon, label, 0)
    }

    /**
     * Every bind sets both the label and the icon from the given trait.
     */
    override fun bind(trait: Champion.Trait) {
        binding.label.text = trait.name
        ViewHelper.loadImage(binding.icon, trait.imageURL)
    }
}
