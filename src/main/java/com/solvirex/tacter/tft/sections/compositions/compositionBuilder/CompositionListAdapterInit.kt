package com.solvirex.tacter.tft.sections.compositions.compositionBuilder

import app.recycler.AdapterConfig

class CompositionListAdapterInit(
    private val activity: CompositionBuilderActivity
) : (AdapterConfig) -> Unit {
    /**
     * Sets the view type, diffing, list-change and holder hooks; only the scroll handler needs the
     * activity.
     */
    override fun invoke(p1: AdapterConfig) {
        p1.setViewType(TraitLayoutProvider)
        p1.setAreItemsSame(TraitCountIdComparator)
        p1.setAreContentsSame(TraitCountEqualityComparator)
        p1.setOnListChanged(ScrollToTopHandler(activity))
        p1.setViewHolderFactory(CompositionItemViewFactory)
    }
}
