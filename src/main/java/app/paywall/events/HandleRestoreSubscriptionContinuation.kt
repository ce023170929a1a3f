/*
 * Wraps a suspend step as a launchable block that makes the paywall view model emit
 * PurchaseSuccess; the captured view model is the only state used, and the scope argument is
 * ignored.
 */
package app.paywall.events

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.solvirex.tacter.tft.sections.paywall.PayWallViewModel
import com.solvirex.tacter.tft.sections.paywall.PayWallViewModel.ViewEvent

private suspend fun PayWallViewModel.handleRestoreSubscription() {
    sendEvent(ViewEvent.PurchaseSuccess)
}

/**
 * The block the callers launch as a class: runs the function above.
 */
class HandleRestoreSubscriptionContinuation(
    private val viewModel: PayWallViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.handleRestoreSubscription()
}
