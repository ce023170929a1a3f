/*
 * Adds a fixed gap below every item in the list.
 */
package compositionlist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import extensions.dpToPx

class SpacingItemDecoration constructor(private val fragment: BaseCompositionListFragment) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The value is 16dp converted to pixels on each call, and the other sides keep their given
        // values; requireContext throws if the fragment is not attached.
        outRect.bottom = fragment.requireContext().dpToPx(16)
    }

}
