package app.paywall.events

import com.solvirex.tacter.tft.sections.paywall.PayWallViewModel
import com.solvirex.tacter.tft.sections.paywall.PayWallViewModel.ViewEvent

/**
 * Loads nothing here; it only emits RestoreSuccess.
 */
private suspend fun PayWallViewModel.getSubscriptionProducts() {
    sendEvent(ViewEvent.RestoreSuccess)
}
