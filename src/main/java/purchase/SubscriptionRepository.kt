package purchase

import app.settings.SubscriptionProduct
import u4.a_2

/**
 *  Interface laying out repository operations for subscriptions.
 */
interface SubscriptionRepository {
    /**
     * First type argument is PurchaseStatus here, but Throwable for fetchHistory and fetchUserId.
     */
    suspend fun fetchUser(): a_2<PurchaseStatus, Unit>
    suspend fun fetchProduct(id: String): a_2<PurchaseStatus, PurchaseSubscriptionSuccessInfo>
    suspend fun fetchHistory(): a_2<Throwable, List<SubscriptionProduct>>
    suspend fun fetchUserId(): a_2<Throwable, String>
}
