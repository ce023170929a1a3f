package app.brirafen

import items.combinations.view.SelectableItem

/**
 * Compares two selectable items by equality
 */
internal object ItemEquality : (SelectableItem, SelectableItem) -> Boolean {
    /**
     * Any difference seen by equals, such as selection, counts as changed.
     */
    override fun invoke(old: SelectableItem, new: SelectableItem): Boolean = old == new
}
