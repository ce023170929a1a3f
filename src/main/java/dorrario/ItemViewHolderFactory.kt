package dorrario

import android.view.View
import items.combinations.view.ItemViewHolder

/**
 * Creates the view holder of an item cell, wired to the fragment's click handling.
 */
class ItemViewHolderFactory(
    private val fragment: ItemSearchFragment,
) : (View, Int) -> ItemViewHolder {
    /**
     * viewType is ignored, so every cell gets the same holder kind.
     */
    override fun invoke(view: View, viewType: Int): ItemViewHolder = ItemViewHolder(view, 0.0, ItemClickHandler(fragment))
}
