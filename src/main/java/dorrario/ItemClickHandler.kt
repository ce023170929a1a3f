package dorrario

import app.tft.comp.Item

/**
 * Forwards a click on an item cell to the fragment's item selection.
 */
class ItemClickHandler(
    private val fragment: ItemSearchFragment,
) : (Item, Int) -> Unit {
    /**
     * position is passed on as the section argument of onItemSelected.
     */
    override fun invoke(item: Item, position: Int) {
        fragment.onItemSelected(item, position)
    }
}
