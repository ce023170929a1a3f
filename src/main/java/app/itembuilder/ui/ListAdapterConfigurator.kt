/*
 * Fills in adapter settings for combination rows: rows match by item id, content changes are
 * detected by equality, and holders come from ItemViewHolderCreator.
 */
package app.itembuilder.ui

import app.recycler.AdapterConfig
import items.combinations.view.SelectableItem

class ListAdapterConfigurator(
    private val fragment: ItemBuilderFragment
) : ((AdapterConfig<SelectableItem>) -> Unit) {

    override fun invoke(config: AdapterConfig<SelectableItem>) {
        config.viewType = CombinationItemLayout
        config.areItemsSame = SameItemComparator
        config.areContentsSame = ItemEqualityComparator
        config.viewHolderFactory = ItemViewHolderCreator(fragment = fragment)
    }
}
