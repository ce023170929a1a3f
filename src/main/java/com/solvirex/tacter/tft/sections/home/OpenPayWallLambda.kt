/*
 * Callback that opens the paywall activity from the owning fragment's context, with PaywallTrigger
 * as the purchase trigger.
 */
package com.solvirex.tacter.tft.sections.home

import app.paywall.events.PurchaseTrigger
import com.solvirex.tacter.tft.sections.paywall.PayWallActivity

class OpenPayWallLambda(val owner: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        PayWallActivity.Companion.launch(owner.requireContext(), PurchaseTrigger.PaywallTrigger)
    }
}
