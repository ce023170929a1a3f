/*
 * Base view holder for alternatives rows; it binds the alternatives list-item layout once per view
 * and builds compact champion portraits to place in it.
 */
package composition.detail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvirex.tacter.tft.databinding.ListItemCompositionAlternativesBinding
import extensions.dpToPx
import app.recycler.ItemViewHolder
import app.tft.comp.Champion
import com.solvirex.tacter.tft.commons.customviews.ChampionPortraitView

abstract class AlternativesViewHolder<AlternativeItem>(view: View) :
    ItemViewHolder<AlternativeItem>(view) {
    val binding: ListItemCompositionAlternativesBinding = ListItemCompositionAlternativesBinding.bind(view)
    /**
     * Each call returns a new portrait with the name and dorraRio hidden, 48dp wide with 4dp
     * margins on each side. Its layout params are ConstraintLayout ones, so the portrait is meant
     * for a ConstraintLayout parent.
     */
    fun createChampionPortrait(champion: Champion, context: Context): ChampionPortraitView {
        val portrait = ChampionPortraitView(context)
        portrait.setChampion(champion)
        portrait.binding.dorraRio.visibility = View.GONE
        portrait.binding.championName.visibility = View.GONE
        portrait.layoutParams = ConstraintLayout.LayoutParams(
            context.dpToPx(48),
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(context.dpToPx(4), 0, context.dpToPx(4), 0)
        }
        return portrait
    }
}
