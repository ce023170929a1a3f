/*
 * Wraps a suspend step as a launchable block that asks the paywall view model to buy the content
 * state's default product by emitting PurchaseSubscription with that product's identifier.
 */
package app.paywall.events

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.solvirex.tacter.tft.sections.paywall.PayWallViewModel
import com.solvirex.tacter.tft.sections.paywall.PayWallViewModel.ViewEvent
import com.solvirex.tacter.tft.sections.paywall.PayWallViewModel.ViewState

private suspend fun PayWallViewModel.handlePurchaseSubscription(state: ViewState.Content) {
    // Throws NullPointerException when the content state has no default product, so this must run
    // only once one is set.
    val product = state.defaultProduct!!
    sendEvent(ViewEvent.PurchaseSubscription(product.identifier))
}

/**
 * The block the callers launch as a class: runs the function above.
 */
internal class HandlePurchaseSubscriptionContinuation(
    private val viewModel: PayWallViewModel,
    private val state: ViewState.Content,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.handlePurchaseSubscription(state)
}
