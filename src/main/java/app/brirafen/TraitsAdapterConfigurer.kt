/*
 * Wires the trait list adapter. It sets one trait row layout, identity by id, contents by full
 * equality, and a TraitViewHolder for each row.
 */
package app.brirafen

import app.recycler.AdapterConfig
import app.tft.comp.Trait

object TraitsAdapterConfigurer : (AdapterConfig<Trait>) -> Unit {
    override fun invoke(adapterConfig: AdapterConfig<Trait>) {
        adapterConfig.setViewType(viewType = TraitLayoutProvider)
        adapterConfig.setAreItemsSame(areItemSame = TraitIdCallback)
        adapterConfig.setAreContentsSame(areContentSame = TraitDiffCallback)
        adapterConfig.setViewHolderFactory(viewHolderFactory = TraitViewHolderFactory)
    }
}
