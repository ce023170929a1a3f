/*
 * Wires the composition list adapter. It sets one row layout, identity by compositionPk, contents
 * by full equality, and view holders whose row taps navigate from the given fragment.
 */
package app.brirafen

import app.recycler.AdapterConfig
import com.solvirex.tacter.tft.model.Composition

class CompositionsAdapterConfigurer(
    private val fragment: CompositionsFragment
) : (AdapterConfig<Composition>) -> Unit {
    override fun invoke(adapterConfig: AdapterConfig<Composition>) {
        adapterConfig.setViewType(viewType = CompositionLayoutProvider)
        adapterConfig.setAreItemsSame(areItemSame = CompositionIdCallback)
        adapterConfig.setAreContentsSame(areContentSame = CompositionComparator)
        adapterConfig.setViewHolderFactory(viewHolderFactory = CompositionViewHolderFactory(fragment))
    }
}
