/*
 * Compares two paywall items for equal contents through their own equals method.
 */
package com.solvirex.tacter.tft.sections.paywall

import paywall.PaywallItem

object ItemEqualityComparator : (PaywallItem, PaywallItem) -> Boolean {
  override fun invoke(
    lhs: PaywallItem,
    rhs: PaywallItem,
  ): Boolean {
    return lhs == rhs
  }
}
