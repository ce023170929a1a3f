/*
 * Fills an AdapterConfig for SelectableItem cells: one fixed layout, rows matched by item id,
 * contents compared by equality, and view holders whose clicks reach the fragment's
 * onItemSelected.
 */
package dorrario

import app.recycler.AdapterConfig
import items.combinations.view.SelectableItem

/**
 * Configures the adapter of the best items list.
 */
class AdapterConfigurator(
    private val fragment: ItemSearchFragment,
) : (AdapterConfig<SelectableItem>) -> Unit {
    override fun invoke(config: AdapterConfig<SelectableItem>) {
        config.setViewType(ListItemLayoutProvider)
        config.setAreItemsSame(ItemIdentityComparator)
        config.setAreContentsSame(ItemContentComparator)
        config.setViewHolderFactory(ItemViewHolderFactory(fragment))
    }
}
