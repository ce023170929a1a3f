/*
 * Suspend subscription lookups, each returning an arrow Either with a PurchaseStatus or Throwable
 * on the left for failure and the fetched value on the right.
 */
package purchase

import app.settings.SubscriptionProduct
import arrow.core.Either

/**
 *  Interface laying out repository operations for subscriptions.
 */
internal interface SubscriptionRepository {
    suspend fun fetchUser(): Either<PurchaseStatus, Unit>
    suspend fun fetchProduct(id: String): Either<PurchaseStatus, PurchaseSubscriptionSuccessInfo>
    suspend fun fetchHistory(): Either<Throwable, List<SubscriptionProduct>>
    suspend fun fetchUserId(): Either<Throwable, String>
}
