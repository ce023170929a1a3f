/*
 * Pairs an item with its selection flag for the combinations grid.
 */
package items.combinations.view

import app.tft.comp.Item

data class SelectableItemCombinations(val item: Item, val isSelected: Boolean) {
    val selected: Boolean get() = isSelected
}
