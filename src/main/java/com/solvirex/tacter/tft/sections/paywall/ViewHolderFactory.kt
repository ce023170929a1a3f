/*
 * Wraps each inflated view in a paywall view holder and ignores the view type.
 */
package com.solvirex.tacter.tft.sections.paywall

import android.view.View
import paywall.PaywallViewHolder

object ViewHolderFactory : (View, Int) -> PaywallViewHolder {
  override fun invoke(
    view: View,
    viewType: Int,
  ): PaywallViewHolder {
    return PaywallViewHolder(view)
  }
}
