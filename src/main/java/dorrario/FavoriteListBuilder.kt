/*
 * Configures a SelectableItem adapter when invoked as a function. It sets the view type provider
 * and both diffing comparators, then supplies a view holder factory whose callback forwards each
 * item and position to presenter.onItemSelected.
 */
package dorrario

import app.recycler.AdapterConfig
import items.combinations.view.ItemViewHolder
import items.combinations.view.SelectableItem

class FavoriteListBuilder(private val presenter: ItemSearchFragment) :
    (AdapterConfig<SelectableItem>) -> Unit {
    override fun invoke(config: AdapterConfig<SelectableItem>): Unit = config.run {
        setViewType(ItemLayoutProvider)
        setAreItemsSame(ItemIdentityComparatorAlt)
        setAreContentsSame(ItemContentComparatorAlt)
        setViewHolderFactory { view, _ ->
            ItemViewHolder(view, 0.0) { item, position ->
                presenter.onItemSelected(item, position)
            }
        }
    }
}
