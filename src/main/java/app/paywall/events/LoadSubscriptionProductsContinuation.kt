/*
 * Wraps a suspend step as a launchable block whose only effect is making the paywall view model
 * emit RestoreSuccess; no products are fetched here and the scope argument is not used.
 */
package app.paywall.events

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.solvirex.tacter.tft.sections.paywall.PayWallViewModel
import com.solvirex.tacter.tft.sections.paywall.PayWallViewModel.ViewEvent

private suspend fun PayWallViewModel.getSubscriptionProducts() {
    sendEvent(ViewEvent.RestoreSuccess)
}

/**
 * The block the callers launch as a class: runs the function above.
 */
class LoadSubscriptionProductsContinuation(
    private val viewModel: PayWallViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getSubscriptionProducts()
}
