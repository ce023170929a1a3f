/*
 * Builds a TraitViewHolder from the row view, ignoring viewType.
 */
package app.brirafen

import android.view.View
import app.trait.TraitViewHolder

object TraitViewHolderFactory : (View, Int) -> TraitViewHolder {
    override fun invoke(view: View, viewType: Int): TraitViewHolder {
        return TraitViewHolder(view)
    }
}
