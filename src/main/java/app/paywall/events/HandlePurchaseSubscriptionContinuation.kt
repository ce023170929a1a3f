package app.paywall.events

import com.solvirex.tacter.tft.sections.paywall.PayWallViewModel
import com.solvirex.tacter.tft.sections.paywall.PayWallViewModel.ViewEvent
import com.solvirex.tacter.tft.sections.paywall.PayWallViewModel.ViewState

private suspend fun PayWallViewModel.handlePurchaseSubscription(state: ViewState.Content) {
    // Precondition: the state must have a default product, otherwise this throws.
    val product = state.defaultProduct!!
    sendEvent(ViewEvent.PurchaseSubscription(product.productIdentifier))
}
