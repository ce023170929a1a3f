/*
 * Fills a ChampionItemBinding2 from a Champion: the name, a thumbnail with a border in the cost
 * color, one image per item, and star indicators by level. Implementers supply binding, and
 * bindChampion reads it. Item images come from createItemImage, whose default hands off to the
 * companion's newItemImage.
 */
package app.champion.view

import android.view.View
import android.widget.ImageView
import app.composition.ui.ChampionItemBinding2
import app.tft.comp.Champion
import app.ui.util.parseColorOrDefault
import util.ViewUtils
import util.ViewUtils as LayoutUtils

interface ChampionRenderer {
    val binding: ChampionItemBinding2

    /**
     * Is an extension on View so implementers can override it; bindChampion calls it with root as
     * receiver, and the receiver's context builds the image.
     */
    fun View.createItemImage(itemUrl: String): ImageView = newItemImage(this, itemUrl)

    fun bindChampion(champion: Champion,) {
        with(binding) {
            championName.text = champion.name
            championThumbnail.let { imageView ->
                ViewUtils.loadImage(imageView, champion.imageURL, 4.0)
                LayoutUtils.setBorder(
                    championThumbnail,
                    Int.parseColorOrDefault(champion.costColor),
                    2.0,
                )
            }
            // The row is cleared before filling so a rebind replaces the old item images rather
            // than appending to them; a null items list leaves the row empty.
            dorraRio.let { layout ->
                layout.removeAllViews()
                champion.items?.forEach { item ->
                    val view = root.createItemImage(item.imageURL)
                    layout.addView(view)
                }
            }
            // Level 2 shows starLevel1 and starLevel3. Level 3 also shows
            // starLevel2. All three are hidden first so a rebind starts from none.
            starLevel1.visibility = View.GONE
            starLevel2.visibility = View.GONE
            starLevel3.visibility = View.GONE
            if (champion.level > 1) {
                LayoutUtils.show(starLevel1)
                LayoutUtils.show(starLevel3)
            }
            if (champion.level > 2) {
                LayoutUtils.show(starLevel2)
            }
        }
    }

    companion object {
        /** The default item image, also for implementers that override createItemImage. */
        fun newItemImage(parent: View, itemUrl: String): ImageView = with(parent) {
            // Each item image is set to 20 by 20 and loaded with the same 4.0 argument as the
            // thumbnail.
            val imageView = ImageView(context)
            ViewUtils.loadImage(imageView, itemUrl, 4.0)
            LayoutUtils.setSize(imageView, 20, 20)
            return imageView
        }
    }
}
