package app.brirafen

import android.view.View

/**
 * Creates the view holder of an ability variable row
 */
internal object VariableViewHolderFactory : (View, Int) -> AbilityVariableViewHolder {
    /**
     * The view type argument is ignored; every row gets the same holder.
     */
    override fun invoke(view: View, _viewType: Int) = AbilityVariableViewHolder(view)
}
