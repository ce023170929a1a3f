/*
 * Wraps a suspend step as a launchable block that fetches the given product through the activity's
 * subscriptions service and routes the Either result to the view model.
 */
package app.paywall.events

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import arrow.core.Either
import com.solvirex.tacter.tft.sections.paywall.PayWallActivity

private suspend fun PayWallActivity.purchaseSubscription(productId: String) {
    // A Right value goes to handlePurchaseSuccess, and a Left value is passed to
    // handleSubscriptionStatus.
    when (val response = subscriptionsService.fetchProduct(productId)) {
        is Either.Right -> viewModel.handlePurchaseSuccess(response.value)
        is Either.Left -> viewModel.handleSubscriptionStatus(response.value)
    }
}

/**
 * The block the callers launch as a class: runs the function above.
 */
class PurchaseSubscriptionContinuation(
    private val activity: PayWallActivity,
    private val productId: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.purchaseSubscription(productId)
}
