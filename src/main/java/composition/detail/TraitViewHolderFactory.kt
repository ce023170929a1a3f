/*
 * View holder factory that inflates the trait list item layout into a new TraitViewHolder whose
 * trait callback is the no-op TraitCountSink; viewType is ignored.
 */
package composition.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import app.composition.builder.TraitViewHolder
import com.solvirex.tacter.tft.R

internal object TraitViewHolderFactory : (ViewGroup, Int) -> TraitViewHolder {

    override fun invoke(parent: ViewGroup, viewType: Int): TraitViewHolder =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_composition_builder_trait, parent, false)
            .let {
                TraitViewHolder(it, TraitCountSink)
            }

}
