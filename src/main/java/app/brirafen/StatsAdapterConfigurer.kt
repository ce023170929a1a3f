/*
 * Wires the stat list adapter. It uses StatLayoutProviderAlt for the row layout, full equality for
 * both the identity and content checks, and a StatViewHolder for every row.
 */
package app.brirafen

import app.recycler.AdapterConfig
import com.solvirex.tacter.tft.model.BriraFen

object StatsAdapterConfigurer : (AdapterConfig<BriraFen.Stat>) -> Unit {
    override fun invoke(adapterConfig: AdapterConfig<BriraFen.Stat>) {
        adapterConfig.setViewType(viewType = StatLayoutProviderAlt)
        adapterConfig.setAreItemsSame(areItemSame = StatDiffCallback)
        adapterConfig.setAreContentsSame(areContentSame = StatItemCallback)
        adapterConfig.setViewHolderFactory(viewHolderFactory = StatViewHolderFactory)
    }
}
