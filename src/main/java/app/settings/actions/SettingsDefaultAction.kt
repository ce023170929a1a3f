/*
 * Turns a tap into onSettingEvent with PurchaseTrigger.PaywallTrigger, as a no-argument callback.
 */
package app.settings.actions

import app.paywall.events.PurchaseTrigger

internal class SettingsDefaultAction(
    val actions: SettingsActions,
) : () -> Unit {
    override fun invoke() = actions.onSettingEvent(PurchaseTrigger.PaywallTrigger)
}
