/*
 * Binds one champion and its item alternatives into a recycled row: the champion portrait goes in
 * levelContainer and one portrait per item goes in championsContainer.
 */
package composition.detail

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import app.champion.view.ItemPortraitView
import app.tft.comp.ItemAlternativesForChampion
import util.ViewUtils

class CompositionItemViewHolder(view: View) : AlternativesViewHolder<ItemAlternativesForChampion>(view) {
    override fun bind(item: ItemAlternativesForChampion) {
        item as ItemAlternativesForChampion
        val context = binding.root.context
        // Both containers are emptied first because the holder is reused; otherwise views from the
        // previous binding would pile up.
        binding.levelContainer.removeAllViews()
        binding.championsContainer.removeAllViews()
        val championPortrait = createChampionPortrait(item.champion, context)
        binding.levelContainer.addView(championPortrait)
        item.items.forEach {
            val ctx = binding.root.context
            val itemPortrait = ItemPortraitView(ctx)
            itemPortrait.bindItem(it, 4.0, 2.0)
            // Each item gets 4dp margins on its left and right, converted to pixels for the
            // current context.
            itemPortrait.layoutParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).also { lp -> lp.setMargins(ViewUtils.dpToPx(ctx, 4), 0, ViewUtils.dpToPx(ctx, 4), 0) }
            binding.championsContainer.addView(itemPortrait)
        }
    }
}
