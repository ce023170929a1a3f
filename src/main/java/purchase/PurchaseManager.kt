package purchase

import app.settings.SubscriptionStatus
import um.o0_2

/**
 *  Primitives for the purchase operations workflow.
 */
interface PurchaseManager {
    /**
     *  Syncs purchases
     */
    suspend fun syncPurchases()

    /**
     *  Returns a flow holding the current subscription status
     */
    fun observeState(): o0_2<SubscriptionStatus>

    /**
     * Whether the purchase manager is connected
     */
    fun isConnected(): Boolean
}
