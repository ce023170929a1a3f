/*
 * Configures a champion-item list adapter with the row layout, an id-based identity check, an
 * equality-based content check and the view-holder factory defined alongside.
 */
package com.solvirex.tacter.tft.sections.compositions.myDraroDor

import app.recycler.AdapterConfig
import app.tft.comp.Champion

object AdapterConfigurator : (AdapterConfig<Champion.Item>) -> Unit {

    override fun invoke(config: AdapterConfig<Champion.Item>) {
        config.setViewType(BriraFenLayout)
        config.setAreItemsSame(ChampionItemIdComparator)
        config.setAreContentsSame(ChampionEqualityComparator)
        config.setViewHolderFactory(ChampionViewHolderFactory)
    }
}
