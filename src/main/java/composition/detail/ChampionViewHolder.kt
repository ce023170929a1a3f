/*
 * List row that draws one champion through ChampionRenderer and passes taps on the portrait to the
 * onClick callback given at construction.
 */
package composition.detail

import android.view.View
import app.champion.view.ChampionRenderer
import app.composition.ui.ChampionPortraitBinding
import app.recycler.ItemViewHolder
import app.tft.comp.Champion
import com.solvirex.tacter.tft.commons.customviews.ChampionPortraitView

class ChampionViewHolder(
    view: View,
    val onClick: (Champion) -> Unit
) : ItemViewHolder<Champion>(view), ChampionRenderer {
    /**
     * The binding comes from the ChampionPortraitView inside the row, so the row's content view
     * must be one or this cast throws.
     */
    override val binding = (ChampionPortraitBinding.bind(view).content as ChampionPortraitView).binding

    override fun bind(champion: Champion) {
        bindChampion(champion)
        binding.root.setOnClickListener { onClick(champion) }
    }
}
