/*
 * Builds a StatViewHolder from the row view, ignoring viewType.
 */
package app.brirafen

import android.view.View

object StatViewHolderFactory : (View, Int) -> StatViewHolder {
    override fun invoke(view: View, viewType: Int): StatViewHolder {
        return StatViewHolder(view)
    }
}
