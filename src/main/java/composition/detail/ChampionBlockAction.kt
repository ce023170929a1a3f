/*
 * Stateless configuration step that registers TextAlternativesHolderFactory as the view-holder
 * factory on an adapter builder for champion lists.
 */
package composition.detail

import app.recycler.AdapterBuilder
import app.tft.comp.Champion

object ChampionBlockAction : Function1<AdapterBuilder<List<Champion>, ChampionListHolder>, Unit> {
    override fun invoke(builder: AdapterBuilder<List<Champion>, ChampionListHolder>) {
        builder.viewHolder(TextAlternativesHolderFactory)
    }
}
