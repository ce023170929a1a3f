/*
 * Treats two combination rows as unchanged when they are equal by equals.
 */
package app.itembuilder.ui

import items.combinations.view.SelectableItem

object ItemEqualityComparator : ((SelectableItem, SelectableItem) -> Boolean) {
    override fun invoke(lhs: SelectableItem, rhs: SelectableItem) = lhs == rhs
}
