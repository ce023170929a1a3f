/*
 * Configures a paywall plan list adapter with four singleton functions: one for the view type, one
 * for item identity, one for content equality and one for view holder creation.
 */
package com.solvirex.tacter.tft.sections.paywall

import app.recycler.AdapterConfig
import paywallkit.PaywallPlan

object ListAdapterConfigurator : (AdapterConfig<PaywallPlan>) -> Unit {
  override fun invoke(config: AdapterConfig<PaywallPlan>) {
    config.setViewType(AdvantageLayoutProvider)
    config.setAreItemsSame(PlanEqualityComparator)
    config.setAreContentsSame(ItemEqualityComparator)
    config.setViewHolderFactory(ViewHolderFactory)
  }
}
