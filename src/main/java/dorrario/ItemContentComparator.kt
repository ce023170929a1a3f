package dorrario

import items.combinations.view.SelectableItem

/**
 * Two entries have the same content when they are equal.
 */
object ItemContentComparator : (SelectableItem, SelectableItem) -> Boolean {
    /**
     * Uses SelectableItem equality, so any differing field counts as changed content.
     */
    override fun invoke(lhs: SelectableItem, rhs: SelectableItem): Boolean = (lhs == rhs)
}
