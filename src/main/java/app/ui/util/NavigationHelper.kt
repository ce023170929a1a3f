package app.ui.util

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.paywall.events.PurchaseTrigger
import extensions.navigateTo

/**
 * Navigation calls shared by fragments and composables, and the analytics name of the place
 * that opened the paywall.
 */
object NavigationHelper {

    @JvmStatic
    fun navigate(controller: NavController, directions: NavDirections) {
        controller.navigate(directions)
    }

    /** Navigates only when the current destination knows the action (see extensions.navigateTo). */
    @JvmStatic
    fun navigateSafe(controller: NavController, directions: NavDirections) {
        controller.navigateTo(directions)
    }

    /** The "trigger" value the purchase events send. */
    @JvmStatic
    fun triggerName(trigger: PurchaseTrigger?): String = when (trigger) {
        PurchaseTrigger.PaywallTrigger -> "paywall"
        PurchaseTrigger.ProSectionTrigger -> "pro_section"
        is PurchaseTrigger.CompDetailsProSection -> "comp_details_pro_section"
        null -> "unknown"
    }
}
