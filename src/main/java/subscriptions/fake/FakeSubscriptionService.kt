package subscriptions.fake

import app.result.Result
import app.settings.Price
import app.settings.SubscriptionProduct
import purchase.PurchaseManager
import purchase.PurchaseStatus
import purchase.PurchaseSubscriptionSuccessInfo
import purchase.SubscriptionRepository
import java.util.Date

/**
 * Purchase and restore always report success, and both call syncPurchases so the shared store
 * turns active.
 */
internal class FakeSubscriptionService(private val store: PurchaseManager) : SubscriptionRepository {

    override suspend fun purchaseSubscriptionProduct(productId: String): Result<PurchaseStatus, PurchaseSubscriptionSuccessInfo> {
        val purchaseInfo = PurchaseSubscriptionSuccessInfo(
            userId = "", expiryDate = Date(), purchaseID = ""
        )
        store.syncPurchases()
        return Result.Success(purchaseInfo)
    }

    override suspend fun restoreSubscriptionProduct(): Result<PurchaseStatus, Unit> {
        store.syncPurchases()
        return Result.Success(Unit)
    }

    /**
     * Always returns the same two products, monthly first and annual second, whatever the store
     * state.
     */
    override suspend fun fetchHistory(): Result<Throwable, List<SubscriptionProduct>> {
        val monthlySubscription = SubscriptionProduct(
            "monthly", "3,99 €", Price.FreePrice
        )

        val annualSubscription = SubscriptionProduct(
            "annual", "35,99", Price.MoneyPrice(35990000, 3990000, "EUR")
        )

        return Result.Success(listOf(monthlySubscription, annualSubscription))
    }

    override suspend fun fetchUserId(): Result<Throwable, String> {
        return Result.Success("Fake user id")
    }
}
