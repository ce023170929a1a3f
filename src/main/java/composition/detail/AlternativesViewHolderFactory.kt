/*
 * Inflates the alternatives row layout and wraps it in a CompositionItemViewHolder. viewType is
 * ignored, so every row uses this one layout, and attachToRoot is false so RecyclerView adds the
 * view itself.
 */
package composition.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solvirex.tacter.tft.R

object AlternativesViewHolderFactory : (ViewGroup, Int) -> CompositionItemViewHolder {
    /**
     * Invoke this object to run the lambda.
     */
    override fun invoke(parent: ViewGroup, viewType: Int): CompositionItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_composition_alternatives, parent, false)
        return CompositionItemViewHolder(view)
    }
}
