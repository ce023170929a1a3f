package app.brirafen

import app.recycler.AdapterConfig

class CompositionsAdapterConfigurer(
    private val fragment: CompositionsFragment
) : (AdapterConfig) -> Unit {
    /**
     * Rows match by compositionPk and rebind only when the whole composition differs.
     */
    override fun invoke(adapterConfig: AdapterConfig) {
        adapterConfig.setViewType(viewType = CompositionLayoutProvider)
        adapterConfig.setAreItemsSame(areItemSame = CompositionIdCallback)
        adapterConfig.setAreContentsSame(areContentSame = CompositionComparator)
        adapterConfig.setViewHolderFactory(viewHolderFactory = CompositionViewHolderFactory(fragment))
    }
}
