package app.paywall.events

import com.solvirex.tacter.tft.sections.paywall.PayWallViewModel
import com.solvirex.tacter.tft.sections.paywall.PayWallViewModel.ViewEvent

/**
 * A completed restore is passed on as PurchaseSuccess.
 */
private suspend fun PayWallViewModel.handleRestoreSubscription() {
    sendEvent(ViewEvent.PurchaseSuccess)
}
