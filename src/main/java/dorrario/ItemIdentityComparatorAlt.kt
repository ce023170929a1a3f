package dorrario

import items.combinations.view.SelectableItem

/**
 * Two entries are the same item when their item ids match.
 */
object ItemIdentityComparatorAlt : (SelectableItem, SelectableItem) -> Boolean {
    /**
     * Same rule as ItemIdentityComparator: entries match on item id alone.
     */
    override fun invoke(lhs: SelectableItem, rhs: SelectableItem): Boolean = (lhs.item.id == rhs.item.id)
}
