/*
 * Adapter configuration function that registers TraitViewHolderFactory as the view holder factory
 * on each trait count AdapterBuilder it receives.
 */
package composition.detail

import app.recycler.AdapterBuilder
import app.composition.builder.TraitViewHolder
import com.solvirex.tacter.tft.model.TraitCount

internal object TraitListNavBuilder : (AdapterBuilder<TraitCount, TraitViewHolder>) -> Unit {

    override fun invoke(builder: AdapterBuilder<TraitCount, TraitViewHolder>) {
        builder.viewHolder(TraitViewHolderFactory)
    }

}
