/*
 * Tells an AdapterBuilder for ItemAlternativesForChampion rows to create its view holders with
 * AlternativesViewHolderFactory; CompositionAlternativesView passes this object to AdapterBuilder.
 */
package composition.detail

import app.recycler.AdapterBuilder
import app.tft.comp.ItemAlternativesForChampion

object AlternativesAdapterRegistration : (AdapterBuilder<ItemAlternativesForChampion, CompositionItemViewHolder>) -> Unit {
    /**
     * Invoke this object to run the lambda.
     */
    override fun invoke(adapterBuilder: AdapterBuilder<ItemAlternativesForChampion, CompositionItemViewHolder>) {
        adapterBuilder.viewHolder(AlternativesViewHolderFactory)
    }
}
