/*
 * Holds an index with a base item and a combined item.
 */
package app.tft.comp

data class ItemPriority(
    val index: Int,
    val baseItem: Champion.Item,
    val combinedItem: Champion.Item
)
