/*
 * Tracks whether the user has an active RevenueCat subscription and exposes it as a StateFlow. The
 * state starts inactive and updates when syncPurchases pulls purchaser info or when the SDK pushes
 * changes to the listener registered in init.
 */
package app.subscriptions

import logging.Logger
import app.paywall.events.BooleanUserProperty
import app.settings.SubscriptionStatus
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getPurchaserInfoWith
import com.revenuecat.purchases.interfaces.UpdatedPurchaserInfoListener
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import purchase.PurchaseManager
import java.util.Date

class RevenueCatSubscriptionStatusStateHolder constructor(
  private val eventBus: Logger,
) : PurchaseManager, UpdatedPurchaserInfoListener {

  /**
   * isConnected reports false until the first purchaser info arrives.
   */
  private val statusFlow = MutableStateFlow(SubscriptionStatus(Date(), false))

  init {
    // The shared Purchases instance must be configured before this holder is built.
    Purchases.sharedInstance.updatedPurchaserInfoListener = this
  }

  override fun observeState(): StateFlow<SubscriptionStatus> = statusFlow

  override suspend fun syncPurchases() {
    coroutineScope {
      Purchases.sharedInstance.getPurchaserInfoWith(
        onSuccess = { onReceived(it) },
        onError = {
          statusFlow.value = SubscriptionStatus(Date(), false)
        }
      )
    }
  }

  override fun isConnected(): Boolean =
    statusFlow.value.isActive

  override fun onReceived(purchaserInfo: PurchaserInfo) {
    val status = SubscriptionStatus(
      lastFetched = purchaserInfo.requestDate,
      isActive = purchaserInfo.entitlements.active.isNotEmpty(),
    )
    statusFlow.value = status
    eventBus.logEvent(BooleanUserProperty(status.isActive))
  }
}
