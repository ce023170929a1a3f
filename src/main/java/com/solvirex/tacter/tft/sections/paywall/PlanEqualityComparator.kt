/*
 * Compares two paywall plans by plain equality, exposed as a function object.
 */
package com.solvirex.tacter.tft.sections.paywall

import paywallkit.PaywallPlan

object PlanEqualityComparator : (PaywallPlan, PaywallPlan) -> Boolean {
  override fun invoke(lhs: PaywallPlan, rhs: PaywallPlan): Boolean = lhs == rhs
}
