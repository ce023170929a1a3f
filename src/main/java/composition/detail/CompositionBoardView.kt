/*
 * Composition detail section that pages through board positionings, one page per board, with
 * numbered tabs. Its adapter builds BoardItemViewHolder rows from the board list-item layout.
 * hideTitle runs the CompositionTitleBinder default and then binds the title, the pager adapter
 * and the tabs.
 */
package composition.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solvirex.tacter.tft.databinding.ListItemCompositionBoardBinding as PositioningItemBinding
import com.solvirex.tacter.tft.databinding.ViewCompositionDetailBoardBinding as VariantViewBinding
import views.setVisible
import app.recycler.AdapterBuilder
import app.recycler.ItemViewHolder
import app.tft.comp.CompositionSection
import com.solvirex.tacter.tft.R
import com.google.android.material.tabs.TabLayoutMediator

class CompositionBoardView(
    private val composition: CompositionSection.BoardsSection,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CompositionTitleBinder {

    private val binding = VariantViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    override val title: String? = composition.title

    override val titleTextView: TextView = binding.compositionBoardTitle

    /**
     * Rows are inflated with this view's context, and parent is passed only for layout params,
     * with attachToRoot false.
     */
    private val boardAdapter = AdapterBuilder<CompositionSection.BoardsSection.Board, BoardItemViewHolder> {
        viewHolder { parent, _ ->
            BoardItemViewHolder(
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.list_item_composition_board,
                        parent,
                        false
                    )
            )
        }
    }

    override fun hideTitle() {
        super.hideTitle()

        val boardList = composition.boards.boards
        // An empty board list hides both the title and the pager.
        binding.compositionBoardTitle.setVisible(boardList.isNotEmpty())
        binding.boardView.setVisible(boardList.isNotEmpty())

        binding.compositionBoardTitle.text = title
        binding.boardView.adapter = boardAdapter.createAdapter(boardList)

        // Tabs are shown only when there are at least two boards; a single board needs no
        // switching.
        binding.boardViewTabLayout.setVisible(boardList.size > 1)

        // Tabs are labelled from 1, so index 0 shows "1". TabLayoutMediator.attach needs the
        // ViewPager2 adapter to be set already, which is why this comes after the adapter
        // assignment.
        TabLayoutMediator(binding.boardViewTabLayout, binding.boardView) { tab, index ->
            tab.text = "${index + 1}"
        }.attach()
    }

    /**
     * Draws one board's positioning in the hexagon view and shows its subtitle only when the
     * subtitle is non-null.
     */
    class BoardItemViewHolder(view: View) :
        ItemViewHolder<CompositionSection.BoardsSection.Board>(view) {
        private val binding = PositioningItemBinding.bind(view)

        override fun bind(item: CompositionSection.BoardsSection.Board) {
            binding.hexagonView.setItemList(item.positioning)
            binding.subtitleView.text = item.subtitle
            binding.subtitleView.setVisible(item.subtitle != null)
        }
    }

    companion object
}
