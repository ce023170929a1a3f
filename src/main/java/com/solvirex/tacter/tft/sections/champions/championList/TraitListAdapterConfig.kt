/*
 * Configures a trait list adapter: the trait row layout as view type, identity by pk, content
 * change by full equality, and TraitViewHolder holders.
 */
package com.solvirex.tacter.tft.sections.champions.championList

import app.tft.comp.Champion
import app.recycler.AdapterConfig

object TraitListAdapterConfig : (AdapterConfig<Champion.Trait>) -> Unit {

    override fun invoke(config: AdapterConfig<Champion.Trait>) {
        config.viewType(TraitItemLayoutProvider)
        config.areItemsSame(TraitIdComparator)
        config.areContentsSame(TraitEqualityComparator)
        config.viewHolder(TraitViewHolderFactory)
    }
}
