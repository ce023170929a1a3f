package dorrario

import items.combinations.view.SelectableItem

/**
 * Two entries are the same item when their item ids match.
 */
object ItemIdentityComparator : (SelectableItem, SelectableItem) -> Boolean {
    /**
     * Compares ids only, so entries that differ elsewhere are the same item.
     */
    override fun invoke(lhs: SelectableItem, rhs: SelectableItem): Boolean = (lhs.item.id == rhs.item.id)
}
