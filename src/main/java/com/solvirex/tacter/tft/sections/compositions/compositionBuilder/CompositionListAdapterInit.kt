/*
 * Configures a TraitCount list adapter with a view type provider, item identity and content
 * comparators, a ScrollToTopHandler bound to the activity for list changes, and
 * CompositionItemViewFactory for holders.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionBuilder

import app.recycler.AdapterConfig
import com.solvirex.tacter.tft.model.TraitCount

class CompositionListAdapterInit(
    private val activity: CompositionBuilderActivity
) : (AdapterConfig<TraitCount>) -> Unit {
    override fun invoke(p1: AdapterConfig<TraitCount>) {
        p1.setViewType(TraitLayoutProvider)
        p1.setAreItemsSame(TraitCountIdComparator)
        p1.setAreContentsSame(TraitCountEqualityComparator)
        p1.onListChanged = ScrollToTopHandler(activity)
        p1.setViewHolderFactory(CompositionItemViewFactory)
    }
}
