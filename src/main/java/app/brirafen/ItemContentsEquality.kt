package app.brirafen

import items.combinations.view.SelectableItem

/**
 * Compares two selectable items by the id of their item
 */
internal object ItemContentsEquality : (SelectableItem, SelectableItem) -> Boolean {
    /**
     * Same id means the same row, even if other fields differ.
     */
    override fun invoke(old: SelectableItem, new: SelectableItem): Boolean = old.item.id == new.item.id
}
