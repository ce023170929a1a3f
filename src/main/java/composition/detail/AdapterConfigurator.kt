/*
 * Registers BoardPagerItemFactory as the view holder factory for an adapter builder.
 */
package composition.detail

import app.recycler.AdapterBuilder
import composition.detail.CompositionBoardView as BoardView

val AdapterConfigurator: AdapterBuilder<*, BoardView.BoardItemViewHolder>.() -> Unit = {
    viewHolder(BoardPagerItemFactory)
}
