/*
 * Wraps a suspend step as a launchable block that loads items from the subscriptions service's
 * history fetch and pushes them to the view model as a content state.
 */
package app.paywall.events

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.state.SelectableItem
import arrow.core.Either
import com.solvirex.tacter.tft.sections.paywall.PayWallActivity

private suspend fun PayWallActivity.getSubscriptionProducts() {
    // Each branch yields a SetProductsUpdate applied by the trailing also, so a failed fetch still
    // replaces the state with an empty product list.
    when (val response = subscriptionsService.fetchHistory()) {
        is Either.Right -> {
            // The first product starts out selected
            val items = response.value.mapIndexed { index, item ->
                SelectableItem(item, isSelected = index == 0)
            }
            SetProductsUpdate(items)
        }
        is Either.Left -> SetProductsUpdate(emptyList())
    }.also { viewModel.updateViewState(it) }
}

/**
 * The block the callers launch as a class: runs the function above.
 */
class SubscriptionProductsContinuation(
    private val activity: PayWallActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.getSubscriptionProducts()
}
