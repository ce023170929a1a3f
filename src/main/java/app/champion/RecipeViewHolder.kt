/*
 * Binds a champion item to three thumbnails: one slot shows the item itself and the two others
 * show its first two components. The constructor looks up the three image views once and wraps
 * them with the root in a VariantViewBinding, throwing if the layout lacks any of them; bind then
 * loads images by URL through ViewHelper.
 */
package app.champion

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.composition.ui.VariantViewBinding
import app.recycler.ItemViewHolder
import app.tft.comp.Champion
import app.ui.view.ViewHelper
import com.solvirex.tacter.tft.R

class RecipeViewHolder(view: View) : ItemViewHolder<Champion.Item>(view) {
    /**
     * Built once in init and read on every bind; bind uses secondChild for the item and firstChild
     * and thirdChild for the components.
     */
    private val binding: VariantViewBinding

    init {
        // A missing child view is reported with its resource name
        val firstThumbnail = ViewHelper.findChildViewById(view, R.id.item_first_thumbnail) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.item_first_thumbnail))
        val recipeThumbnail = ViewHelper.findChildViewById(view, R.id.item_recipe_thumbnail) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.item_recipe_thumbnail))
        val secondThumbnail = ViewHelper.findChildViewById(view, R.id.item_second_thumbnail) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.item_second_thumbnail))
        // The root is cast to ConstraintLayout, so a layout with any other root type throws
        // ClassCastException here.
        binding = VariantViewBinding(
            view as ConstraintLayout,
            firstThumbnail,
            recipeThumbnail,
            secondThumbnail
        )
    }

    override fun bind(item: Champion.Item) {
        // The item's own image is loaded on every bind, whether or not it has components.
        ViewHelper.loadImage(binding.secondChild as ImageView, item.imageURL)
        // Clearing the side slots matters because holders are recycled; without it, a row could
        // keep the previous item's component images.
        val components = item.from
        // A null list, or one with fewer than two components, leaves the side slots blank.
        if (components != null && components.size >= 2) {
            // Only indices 0 and 1 are shown, so a recipe with three components still fills just
            // two slots.
            ViewHelper.loadImage(binding.firstChild as ImageView, components[0].imageURL)
            ViewHelper.loadImage(binding.thirdChild as ImageView, components[1].imageURL)
        } else {
            (binding.firstChild as ImageView).setImageDrawable(null)
            (binding.thirdChild as ImageView).setImageDrawable(null)
        }
    }
}
