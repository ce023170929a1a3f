/*
 * A SubscriptionRepository whose four methods each return Either.Right built from fixed values.
 * fetchProduct and fetchUser first sync purchases through the injected PurchaseManager, so any
 * status that manager holds can change as a side effect. fetchHistory and fetchUserId do not touch
 * the manager.
 */
package subscriptions.fake

import arrow.core.Either
import app.settings.Price
import app.settings.SubscriptionProduct
import purchase.PurchaseManager
import purchase.PurchaseStatus
import purchase.PurchaseSubscriptionSuccessInfo
import purchase.SubscriptionRepository
import java.util.Date

internal class FakeSubscriptionService(private val store: PurchaseManager) : SubscriptionRepository {

    /**
     * The id is ignored. The returned info has empty transaction and user ids and the current
     * time, and it is returned only after the sync completes.
     */
    override suspend fun fetchProduct(id: String): Either<PurchaseStatus, PurchaseSubscriptionSuccessInfo> {
        val purchaseInfo = PurchaseSubscriptionSuccessInfo(
            transactionId = "", transactionDate = Date(), originalUserId = ""
        )
        store.syncPurchases()
        return Either.Right(purchaseInfo)
    }

    override suspend fun fetchUser(): Either<PurchaseStatus, Unit> {
        store.syncPurchases()
        return Either.Right(Unit)
    }

    override suspend fun fetchHistory(): Either<Throwable, List<SubscriptionProduct>> {
        val monthlySubscription = SubscriptionProduct(
            "monthly", "3,99 €", Price.FreePrice
        )

        val annualSubscription = SubscriptionProduct(
            "annual", "35,99", Price.MoneyPrice(35990000, 3990000, "EUR")
        )

        // The monthly product comes first and the annual product second.
        return Either.Right(listOf(monthlySubscription, annualSubscription))
    }

    override suspend fun fetchUserId(): Either<Throwable, String> {
        return Either.Right("Fake user id")
    }
}
