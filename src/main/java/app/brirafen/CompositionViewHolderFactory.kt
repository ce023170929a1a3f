/*
 * Creates a CompositionViewHolder2 for each row, ignoring viewType. Each holder gets its own click
 * handler that navigates from the given fragment.
 */
package app.brirafen

import android.view.View
import compositionlist.CompositionViewHolder2

class CompositionViewHolderFactory(
    private val fragment: CompositionsFragment
) : (View, Int) -> CompositionViewHolder2 {
    override fun invoke(view: View, viewType: Int): CompositionViewHolder2 {
        return CompositionViewHolder2(view, CompositionClickHandler(fragment))
    }
}
