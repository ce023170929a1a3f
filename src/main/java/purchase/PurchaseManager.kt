package purchase

import app.settings.SubscriptionStatus
import kotlinx.coroutines.flow.StateFlow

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
    fun observeState(): StateFlow<SubscriptionStatus>

    /**
     * Whether the purchase manager is connected
     */
    fun isConnected(): Boolean
}
