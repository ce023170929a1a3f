/*
 * A PurchaseManager backed by a MutableStateFlow. By default it starts with a status built from
 * the current time and false. syncPurchases replaces that status with one built from the current
 * time and true, and isConnected reads isActive from whatever status is current.
 */
package subscriptions.fake

import app.settings.SubscriptionStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import purchase.PurchaseManager
import java.util.Date

internal class SubscriptionStateStore(
    initialState: SubscriptionStatus = SubscriptionStatus(Date(), false)
) : PurchaseManager {

    private val state: MutableStateFlow<SubscriptionStatus> = MutableStateFlow(initialState)

    override fun observeState(): StateFlow<SubscriptionStatus> = state

    override suspend fun syncPurchases() {
        state.value = SubscriptionStatus(Date(), true)
    }

    override fun isConnected(): Boolean =
        state.value.isActive
}
