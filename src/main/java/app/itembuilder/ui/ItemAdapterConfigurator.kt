/*
 * Fills in the adapter settings for base item rows: the layout, the identity and content
 * comparators, and a view holder factory tied to the fragment.
 */
package app.itembuilder.ui

import app.recycler.AdapterConfig

class ItemAdapterConfigurator(private val fragment: ItemBuilderFragment) : ((AdapterConfig<SelectableItemBuilder>) -> Unit) {
    override fun invoke(config: AdapterConfig<SelectableItemBuilder>) {
        config.viewType = ItemLayoutProvider
        config.areItemsSame = ItemIdComparator
        config.areContentsSame = ItemContentComparator
        config.viewHolderFactory = ViewHolderFactory(fragment)
    }
}
