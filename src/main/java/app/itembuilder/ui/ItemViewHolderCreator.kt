/*
 * Creates a view holder for each combination row with square corners and a click handler bound to
 * the fragment; the view type is not read.
 */
package app.itembuilder.ui

import android.view.View
import items.combinations.view.ItemViewHolder

class ItemViewHolderCreator(private val fragment: ItemBuilderFragment) : Function2<View, Int, ItemViewHolder> {
    override fun invoke(view: View, viewType: Int) = ItemViewHolder(
        itemView = view,
        cornerRadius = 0.0,
        itemClickListener = ItemClickHandler2(fragment)
    )
}
