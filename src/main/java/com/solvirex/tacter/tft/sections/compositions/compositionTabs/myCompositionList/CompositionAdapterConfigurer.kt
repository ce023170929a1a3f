/*
 * Fills an AdapterConfig for the composition list with the row layout, two diff checks and a view
 * holder factory bound to the fragment. Rows count as the same item when their primary keys match,
 * and as unchanged only when they are fully equal.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList

import app.recycler.AdapterConfig
import com.solvirex.tacter.tft.model.Composition

class CompositionAdapterConfigurer(private val fragment: MyCompositionListFragment) : (AdapterConfig<Composition>) -> Unit {
    override fun invoke(adapterConfig: AdapterConfig<Composition>) {
        adapterConfig.run {
            setViewType(MyCompositionLayoutProvider)
            setAreItemsSame(CompositionIdComparator)
            setAreContentsSame(CompositionIdentityComparator)
            setViewHolderFactory(CompositionViewHolderFactory(fragment))
        }
    }
}
