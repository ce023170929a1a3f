package app.brirafen

import app.recycler.AdapterConfig

/**
 * Stats have no key, so identity and content checks both fall back to equality.
 */
object StatsAdapterConfigurer : (AdapterConfig) -> Unit {
    override fun invoke(adapterConfig: AdapterConfig) {
        adapterConfig.setViewType(viewType = StatLayoutProviderAlt)
        adapterConfig.setAreItemsSame(areItemSame = StatDiffCallback)
        adapterConfig.setAreContentsSame(areContentSame = StatItemCallback)
        adapterConfig.setViewHolderFactory(viewHolderFactory = StatViewHolderFactory)
    }
}
