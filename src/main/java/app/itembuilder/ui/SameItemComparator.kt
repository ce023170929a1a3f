/*
 * Treats two combination rows as the same row when their item ids match, whatever their selection.
 */
package app.itembuilder.ui

import items.combinations.view.SelectableItem

object SameItemComparator : ((SelectableItem, SelectableItem) -> Boolean) {
    override fun invoke(lhs: SelectableItem, rhs: SelectableItem): Boolean {
        return lhs.item.id == rhs.item.id
    }
}
