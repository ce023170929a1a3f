/*
 * Asks the fragment's view model for more compositions whenever a downward scroll brings the end
 * of the list into view.
 */
package compositionlist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener constructor(
    private val layoutManager: LinearLayoutManager,
    private val listFragment: BaseCompositionListFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Upward scrolls and calls with dy of 0 are ignored.
        if (dy > 0) {
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
            // Load more once the end of the list is visible while scrolling down
            if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                listFragment.getViewModel().loadCompositions()
            }
        }
    }

}
