/*
 * Configures an AdapterBuilder of CompositionChampionAlternatives rows so that
 * AlternativesHolderFactory creates every view holder.
 */
package composition.detail

import app.recycler.AdapterBuilder
import app.tft.comp.CompositionChampionAlternatives

object AlternativesFactoryRegistration : Function1<AdapterBuilder<CompositionChampionAlternatives, AlternativesHolder>, kotlin.Unit> {

    override fun invoke(builder: AdapterBuilder<CompositionChampionAlternatives, AlternativesHolder>) {
        builder.viewHolder(AlternativesHolderFactory)
    }

}
