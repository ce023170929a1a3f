package items

import app.tft.comp.Item

/**
 * Holds the latest item list indexed by id; starts empty.
 */
class ItemLocalDatasource {
    var itemsById: Map<Int, Item> = mapOf()

    fun saveItems(items: List<Item>) {
        itemsById = items.associateBy { it.id }
    }

    fun findItemById(id: Int): Item? = itemsById[id]
}
