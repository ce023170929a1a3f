/*
 * Draws one champion portrait through ChampionRenderer and then marks selection. A selected
 * champion gets a secondary-color border and a bold white name. Otherwise it gets a border in its
 * cost color and a normal light-gray name. Clicks go through DispatchClickListener with the bound
 * champion.
 */
package app.champion

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.auth2.DispatchClickListener
import app.champion.view.ChampionRenderer
import com.solvirex.tacter.tft.commons.customviews.ChampionPortraitView
import com.solvirex.tacter.tft.databinding.ListItemChampionPortraitBinding as ChampionPortraitBinding
import app.recycler.ItemViewHolder
import app.tft.comp.Champion
import app.ui.util.parseColorOrDefault
import views.setBorder
import com.solvirex.tacter.tft.R

class ChampionPortraitViewHolder(
    view: View,
    val onChampionClick: (Champion) -> Unit
) : ItemViewHolder<SelectableItemChampion>(view), ChampionRenderer {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * ChampionRenderer draws into the nested portrait view's binding, not the list item's, and the
     * cast expects championPortrait to be a ChampionPortraitView.
     */
    override val binding = (ChampionPortraitBinding.bind(view).championPortrait as ChampionPortraitView).binding

    override fun View.createItemImage(itemUrl: String): ImageView {
        return ChampionRenderer.newItemImage(this, itemUrl)
    }

    override fun bind(item: SelectableItemChampion) {
        with(binding) {
            val champion = item.champion
            val isSelected = item.isSelected

            bindChampion(champion)

            val borderColor =
                if (isSelected) ContextCompat.getColor(root.context, R.color.secondary) else String.parseColorOrDefault(champion.costColor)

            championThumbnail.setBorder(
                strokeColor = borderColor,
                strokeWidth = 2.0
            )

            if (isSelected) {
                championName.setTypeface(championName.typeface, Typeface.BOLD)
                championName.setTextColor(ContextCompat.getColor(root.context, android.R.color.white))
            } else {
                // Typeface.create with NORMAL is needed because setTypeface with the current bold
                // typeface would keep a recycled view bold.
                championName.setTypeface(Typeface.create(championName.typeface, Typeface.NORMAL))
                championName.setTextColor(ContextCompat.getColor(root.context, R.color.ligthGray))
            }

            // This is set again on every bind so that a recycled holder sends the champion it now
            // shows.
            root.setOnClickListener(DispatchClickListener(this@ChampionPortraitViewHolder, champion))
        }
    }
}
