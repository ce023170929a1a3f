package app.paywall.events

import arrow.core.Either
import com.solvirex.tacter.tft.sections.paywall.PayWallActivity

private suspend fun PayWallActivity.purchaseSubscription(productId: String) {
    // Right carries the purchase result; Left goes to the shared status handler.
    when (val response = subscriptionsService.fetchProduct(productId)) {
        is Either.Right -> viewModel.handlePurchaseSuccess(response.value)
        is Either.Left -> viewModel.handleSubscriptionStatus(response.value)
    }
}
