package app.composition.list

import android.view.View
import app.composition.filter.CompositionSearchFilterAdapter

/**
 * Cancel button of a selected filter chip: reports the holder's current adapter position as a
 * CancelClickEvent. Clicks while the holder has no position (-1) are dropped.
 */
class ViewHolderClickListener(
    private val holder: CompositionSearchFilterAdapter.FilterViewHolder.SelectedFilterViewHolder,
    private val onEvent: (CompositionSearchFilterAdapter.FilterViewHolder.FilterEvent) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (holder.adapterPosition != -1) {
            onEvent(CompositionSearchFilterAdapter.FilterViewHolder.FilterEvent.CancelClickEvent(holder.adapterPosition))
        }
    }
}
