package app.auth2

import com.revenuecat.purchases.Purchases
import timber.log.Timber

/**
 * Tells RevenueCat who the signed-in user is (RevenueCat 4.0.2 names this identify). A null id
 * changes nothing; an unconfigured Purchases is only logged, so a sign-in never fails on it.
 */
object PurchasesHelper {
    fun identify(purchases: Purchases.Companion, userId: String?) {
        if (userId == null) return
        try {
            purchases.sharedInstance.identify(userId)
        } catch (e: UninitializedPropertyAccessException) {
            Timber.e(e)
        }
    }
}
