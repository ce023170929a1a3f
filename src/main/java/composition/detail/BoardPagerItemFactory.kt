/*
 * Inflates one board pager page each time the adapter asks for a view holder, and ignores the view
 * type.
 */
package composition.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solvirex.tacter.tft.R
import composition.detail.CompositionBoardView as BoardView

/**
 * Passing false keeps the page detached, so the parent only supplies layout params and the adapter
 * attaches it later.
 */
val BoardPagerItemFactory: (ViewGroup, Int) -> BoardView.BoardItemViewHolder =
    { parent, _ ->
        BoardView.BoardItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.view_composition_detail_board_v2_pager_item,
                    parent,
                    false
                )
        )
    }
