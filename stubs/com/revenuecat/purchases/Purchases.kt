package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.revenuecat.purchases.interfaces.UpdatedPurchaserInfoListener
import org.json.JSONObject
import java.util.Date
import java.util.UUID

/**
 * Stand-in for the RevenueCat SDK (see README): there is no store and no RevenueCat server, so no
 * one is ever subscribed. The offerings are the products of offerings.json beside this file;
 * purchases fail with a store error, restores and purchaser info come back with no active
 * entitlement; the user id follows identify and reset.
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

    /** The offerings of offerings.json: {"current": id, "offerings": {id: [package, ...]}}. */
    internal val offerings: Offerings by lazy {
        val json = JSONObject(Purchases::class.java.getResourceAsStream("offerings.json")!!.bufferedReader().readText())
        val all = json.getJSONObject("offerings").let { o ->
            o.keys().asSequence().associateWith { id ->
                val packages = o.getJSONArray(id).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
                Offering(id, packages.map {
                    Package(it.getString("identifier"), StoreProduct(it.getString("sku"), it.getString("price"), it.getLong("priceAmountMicros"), it.getString("priceCurrencyCode")))
                })
            }
        }
        Offerings(all[json.optString("current")], all)
    }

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
) = onSuccess(offerings)

fun Purchases.purchasePackageWith(
    activity: Activity,
    packageToPurchase: Package,
    onError: (PurchasesError, Boolean) -> Unit = { _, _ -> },
    onSuccess: (Purchase, PurchaserInfo) -> Unit,
) = onError(storeError(), false)
