package dorrario

import app.recycler.AdapterConfig

/**
 * Configures the adapter of the best items list.
 */
class AdapterConfigurator(
    private val fragment: ItemSearchFragment,
) : (AdapterConfig) -> Unit {
    /**
     * Sets the layout, the diff comparisons and the holder creation. Holders send clicks back to
     * this fragment.
     */
    override fun invoke(config: AdapterConfig) {
        config.setViewType(ListItemLayoutProvider)
        config.setAreItemsSame(ItemIdentityComparator)
        config.setAreContentsSame(ItemContentComparator)
        config.setViewHolderFactory(ItemViewHolderFactory(fragment))
    }
}
