/*
 * Configures a champion list adapter: ListItemLayoutProvider as view type, identity by id, content
 * change by full equality, and RecipeViewHolder holders.
 */
package com.solvirex.tacter.tft.sections.champions.championList

import app.tft.comp.Champion
import app.recycler.AdapterConfig

object ChampionListAdapterConfig : (AdapterConfig<Champion.Item>) -> Unit {

    override fun invoke(config: AdapterConfig<Champion.Item>) {
        config.viewType(ListItemLayoutProvider)
        config.areItemsSame(ChampionIdComparator)
        config.areContentsSame(ChampionEqualityComparator)
        config.viewHolder(ChampionViewHolderFactory)
    }
}
