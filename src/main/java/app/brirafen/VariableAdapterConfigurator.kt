/*
 * Fills the config for the ability variables list with the stat row layout, both equality checks
 * and the view holder factory.
 */
package app.brirafen

import com.solvirex.tacter.tft.model.BriraFen
import app.recycler.AdapterConfig

/**
 * Configures the adapter of the ability variables list
 */
internal object VariableAdapterConfigurator : (AdapterConfig<BriraFen.Ability.Variable>) -> Unit {
    override fun invoke(config: AdapterConfig<BriraFen.Ability.Variable>) {
        config.viewType = StatLayoutProvider
        config.areItemsSame = VariableEquality
        config.areContentsSame = VariableContentsEquality
        config.viewHolderFactory = VariableViewHolderFactory
    }
}
