/*
 * Shows an item's thumbnail and, for combined items, the thumbnails of its first two parts. The
 * constructor inflates the layout and keeps its binding. bindItem then loads images into that
 * binding and may be called again to rebind the same view.
 */
package app.champion.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvirex.tacter.tft.databinding.ViewItemPortraitBinding as ItemPortraitBinding
import app.tft.comp.Champion
import app.ui.image.load
import views.hide
import com.solvirex.tacter.tft.R

class ItemPortraitView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, null, defStyleAttr), BindingHolder2 {
    override val binding: ItemPortraitBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_item_portrait, this, true)
        // Binding must follow inflation, since bind looks up the child views that were just
        // attached to this layout.
        binding = ItemPortraitBinding.bind(this)
    }

    fun bindItem(item: Champion.Item,
            thumbnailSize: Double,
            itemPartThumbnailSize: Double) {
        binding
                .itemThumbnail
                .load(item.imageURL, thumbnailSize)
        val from = item.from
        // Part thumbnails are only shown for items built from at least two parts.
        if(from == null || from.size < 2) {
            with(binding) {
                itemFirstThumbnail.hide()
                itemSecondThumbnail.hide()
            }
        } else {
            val itemPart1 = from[0]
            val itemPart2 = from[1]
            with(binding) {
                // Visibility is reset here because a view hidden by an earlier bind would
                // otherwise stay hidden. Parts after the second are ignored.
                itemFirstThumbnail.visibility = View.VISIBLE
                itemSecondThumbnail.visibility = View.VISIBLE
                itemFirstThumbnail.load(itemPart1.imageURL, itemPartThumbnailSize)
                itemSecondThumbnail.load(itemPart2.imageURL, itemPartThumbnailSize)
            }
        }
    }
}
