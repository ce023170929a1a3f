/*
 * Supplies the paywall advantage page item layout resource when invoked.
 */
package com.solvirex.tacter.tft.sections.paywall

import com.solvirex.tacter.tft.R

object AdvantageLayoutProvider : () -> Int {
  override fun invoke(): Int = R.layout.page_item_paywall_advantage
}
