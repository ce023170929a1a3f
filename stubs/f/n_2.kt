package f

import com.revenuecat.purchases.Purchases

/**
 * Adapter for the minified name `f.n_2` (an R8-merged class): i = the Compose runtime's
 * invalidApplier(), which fails because the current applier is not the expected one.
 * m, n = the purchase SDK's log-in by app user id on Purchases.Companion, null logging out
 * (the RevenueCat stand-in's identify / reset).
 */
object n_2 {
    @JvmStatic
    fun i(): Nothing = throw IllegalStateException("Invalid applier")

    @JvmStatic
    fun m(companion: Purchases.Companion, appUserId: String?) =
        appUserId?.let { Purchases.sharedInstance.identify(it) } ?: Purchases.sharedInstance.reset()

    @JvmStatic
    fun n(companion: Purchases.Companion, appUserId: String?) = m(companion, appUserId)
}
