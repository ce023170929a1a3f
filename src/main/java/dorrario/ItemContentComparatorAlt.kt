package dorrario

import items.combinations.view.SelectableItem

/**
 * Two entries have the same content when they are equal.
 */
object ItemContentComparatorAlt : (SelectableItem, SelectableItem) -> Boolean {
    /**
     * Same rule as ItemContentComparator: full SelectableItem equality.
     */
    override fun invoke(lhs: SelectableItem, rhs: SelectableItem): Boolean = (lhs == rhs)
}
