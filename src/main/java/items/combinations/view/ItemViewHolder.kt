/*
 * Binds one selectable item row: the main image, the first and last entries of the item's from
 * list as two small images, and a selected overlay; clicks report the item and its position. Each
 * bind sets the state of every one of these views, so a recycled row keeps nothing from an earlier
 * item.
 */
package items.combinations.view

import android.view.View
import com.solvirex.tacter.tft.databinding.ListItemCombinationsItemBinding as ItemBinding
import app.tft.comp.Item
import app.recycler.ItemViewHolder as BaseViewHolder
import util.ViewUtils
import util.ViewUtils as ViewVisibility

class ItemViewHolder(
    itemView: View,
    private val cornerRadius: Double,
    val itemClickListener: (Item, Int) -> Unit
) : BaseViewHolder<SelectableItem>(itemView) {

    companion object {
        const val TYPE = 0
    }

    private val binding: ItemBinding = ItemBinding.bind(itemView)

    override fun bind(item: SelectableItem) {
        when (cornerRadius <= 0.0) {
            true -> {
                ViewUtils.loadImage(binding.itemImage, item.item.imageURL)
            }

            else -> {
                ViewUtils.loadRoundedImage(binding.itemImage, item.item.imageURL, cornerRadius)
            }
        }

        when (item.item.from.isNotEmpty()) {
            true -> {
                ViewVisibility.show(binding.childItem1)
                ViewVisibility.show(binding.childItem2)
                // When from has a single entry, first and last are the same entry, so both images
                // show it.
                ViewUtils.loadRoundedImage(binding.childItem1, item.item.from.first().imageURL, 2.0)
                ViewUtils.loadRoundedImage(binding.childItem2, item.item.from.last().imageURL, 2.0)
            }
            else -> {
                ViewVisibility.hide(binding.childItem1)
                ViewVisibility.hide(binding.childItem2)
            }
        }

        when (item.selected) {
            true -> ViewVisibility.show(binding.itemSelectedForeground)
            else -> ViewVisibility.hide(binding.itemSelectedForeground)
        }

        // adapterPosition is read when the click happens, not at bind time, so it follows any
        // later moves of the row.
        binding.root.setOnClickListener { itemClickListener(item.item, adapterPosition) }
    }
}
