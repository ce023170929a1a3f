/*
 * Builds a holder for any view type, each with its own click handler tied to the fragment.
 */
package app.itembuilder.ui

import android.view.View

class ViewHolderFactory(private val fragment: ItemBuilderFragment) : (View, Int) -> SelectableItemViewHolder {
    override fun invoke(view: View, viewType: Int): SelectableItemViewHolder {
        return SelectableItemViewHolder(view, ItemClickHandler(fragment))
    }

}
