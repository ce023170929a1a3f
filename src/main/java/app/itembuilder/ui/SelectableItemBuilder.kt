/*
 * Pairs an item with how many times it is picked, starting at 0.
 */
package app.itembuilder.ui

import app.tft.comp.Item

data class SelectableItemBuilder(val item: Item, val quantity: Int = 0)
