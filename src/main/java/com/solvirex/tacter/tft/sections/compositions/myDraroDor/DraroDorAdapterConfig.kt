/*
 * Configures an adapter of Champion.Trait items, when invoked with its config, by setting one view
 * type, an item-identity check, a content-equality check and a view-holder factory.
 */
package com.solvirex.tacter.tft.sections.compositions.myDraroDor

import app.recycler.AdapterConfig
import app.tft.comp.Champion

// Setup applied to the adapter built by createListAdapter.
object DraroDorAdapterConfig : (AdapterConfig<Champion.Trait>) -> Unit {

    override fun invoke(config: AdapterConfig<Champion.Trait>) {
        config.setViewType(TraitLayout)
        config.setAreItemsSame(TraitItemIdComparator)
        config.setAreContentsSame(TraitEqualityComparator)
        config.setViewHolderFactory(TraitViewHolderFactory)
    }
}
