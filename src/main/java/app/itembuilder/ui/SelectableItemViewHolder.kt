/*
 * Shows one base item in the builder grid as an image with a selection overlay and a quantity
 * badge. Child views are resolved once, when the holder is built. Each bind call updates those
 * views from a SelectableItemBuilder and attaches a fresh click listener that receives this holder
 * and the bound entry.
 */
package app.itembuilder.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.composition.builder.MultiActionClickListener
import com.solvirex.tacter.tft.databinding.ListItemBuilderItemBinding as VariantViewBinding
import app.recycler.ItemViewHolder
import com.solvirex.tacter.tft.R
import utils.findChildViewById
import images.loadImage
import views.hide
import views.show

class SelectableItemViewHolder(
    view: View,
    @JvmField val onItemClick: (SelectableItemBuilder) -> Unit
) : ItemViewHolder<SelectableItemBuilder>(view) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Binds the required child views and reports the first one that is missing
    val binding: VariantViewBinding = run {
        // missingId is advanced before each lookup, so when a lookup fails it still names that
        // view.
        var missingId = R.id.item_image
        val itemImage = findChildViewById(view, R.id.item_image) as ImageView?
        if (itemImage != null) {
            missingId = R.id.item_quantity
            val itemQuantity = findChildViewById(view, R.id.item_quantity) as TextView?
            if (itemQuantity != null) {
                missingId = R.id.item_selected_foreground
                val itemSelectedForeground = findChildViewById(view, R.id.item_selected_foreground) as ImageView?
                if (itemSelectedForeground != null) {
                    // The row's root view must be a FrameLayout, or this cast throws.
                    return@run VariantViewBinding(view as FrameLayout, itemImage, itemQuantity, itemSelectedForeground)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun bind(selectableItemBuilder: SelectableItemBuilder) {
        val item = selectableItemBuilder.item
        val quantity = selectableItemBuilder.quantity
        binding.itemImage.loadImage(item.imageURL)
        // Quantity 2 shows the overlay and the text 2 at full opacity; quantity 0 hides both and
        // dims the image to half.
        if (quantity > DEFAULT_VALUE) {
            binding.itemSelectedForeground.show()
            binding.itemQuantity.text = quantity.toString()
            binding.itemQuantity.show()
            binding.itemImage.alpha = 1f
        } else {
            binding.itemSelectedForeground.hide()
            binding.itemQuantity.hide()
            binding.itemImage.alpha = 0.5f
        }
        // A new listener is set on every bind, so clicks report the entry currently shown.
        binding.root.setOnClickListener(MultiActionClickListener(this, selectableItemBuilder))
    }
}
