package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.revenuecat.purchases.interfaces.UpdatedPurchaserInfoListener
import java.util.Date
import java.util.UUID

/**
 * Stand-in for the RevenueCat SDK (see README): there is no store and no RevenueCat server, so no
 * one is ever subscribed. Offerings and purchases fail with a store error, restores and purchaser
 * info come back with no active entitlement; the user id follows identify and reset.
 */
class Purchases private constructor() {

    var updatedPurchaserInfoListener: UpdatedPurchaserInfoListener? = null
        set(value) {
            field = value
            value?.onReceived(purchaserInfo())
        }

    @get:JvmName("getAppUserID")
    var appUserID: String = anonymousId()
        private set

    var apiKey: String? = null
        private set

    fun identify(newAppUserID: String) {
        appUserID = newAppUserID
        updatedPurchaserInfoListener?.onReceived(purchaserInfo())
    }

    fun reset() {
        appUserID = anonymousId()
        updatedPurchaserInfoListener?.onReceived(purchaserInfo())
    }

    internal fun purchaserInfo() = PurchaserInfo(
        requestDate = Date(),
        entitlements = EntitlementInfos(emptyMap()),
        originalAppUserId = appUserID,
    )

    internal fun storeError() = PurchasesError(PurchasesErrorCode.StoreProblemError, "The store is not available")

    companion object {
        @JvmStatic
        var debugLogsEnabled: Boolean = false

        @JvmStatic
        val sharedInstance: Purchases by lazy { Purchases() }

        @JvmStatic
        fun configure(context: Context, apiKey: String): Purchases =
            sharedInstance.also { it.apiKey = apiKey }

        private fun anonymousId() = "\$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "")
    }
}

fun Purchases.getPurchaserInfoWith(
    onError: (PurchasesError) -> Unit = {},
    onSuccess: (PurchaserInfo) -> Unit,
) = onSuccess(purchaserInfo())

fun Purchases.restorePurchasesWith(
    onError: (PurchasesError) -> Unit = {},
    onSuccess: (PurchaserInfo) -> Unit,
) = onSuccess(purchaserInfo())

fun Purchases.getOfferingsWith(
    onError: (PurchasesError) -> Unit = {},
    onSuccess: (Offerings) -> Unit,
) = onError(storeError())

fun Purchases.purchasePackageWith(
    activity: Activity,
    packageToPurchase: Package,
    onError: (PurchasesError, Boolean) -> Unit = { _, _ -> },
    onSuccess: (Purchase, PurchaserInfo) -> Unit,
) = onError(storeError(), false)
