package composition.detail

import android.view.View
import app.tft.comp.CompositionChampionAlternatives

class AlternativesHolder(view: View) : AlternativesViewHolder<CompositionChampionAlternatives>(view) {
    /**
     * Comp champions fill content2 and possible champions fill content3, one portrait each, in
     * list order; existing children are removed first.
     */
    override fun bind(item: CompositionChampionAlternatives) {
        binding.levelContainer.removeAllViews()
        binding.championsContainer.removeAllViews()
        item.championsInComp.forEach { champion ->
            val view = createChampionPortrait(champion, itemView.context)
            binding.levelContainer.addView(view)
        }

        item.possibleChampions.forEach { alternative ->
            val view = createChampionPortrait(alternative, binding.root.context)
            binding.championsContainer.addView(view)
        }
    }
}
