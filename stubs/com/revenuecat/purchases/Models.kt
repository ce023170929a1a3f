package com.revenuecat.purchases

import java.util.Date

/** RevenueCat stand-in: what the SDK knows of a user. */
class PurchaserInfo(
    val requestDate: Date,
    val entitlements: EntitlementInfos,
    val originalAppUserId: String,
)

/** RevenueCat stand-in: the user's entitlements by identifier. */
class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }
}

/** RevenueCat stand-in: one entitlement. */
class EntitlementInfo(val identifier: String, val isActive: Boolean)

/** RevenueCat stand-in: the offerings set up for the app. */
class Offerings(val current: Offering?, val all: Map<String, Offering>)

/** RevenueCat stand-in: the packages of one offering. */
class Offering(val identifier: String, val availablePackages: List<Package>) {
    val monthly: Package? get() = availablePackages.find { it.identifier == "\$rc_monthly" }
    val annual: Package? get() = availablePackages.find { it.identifier == "\$rc_annual" }
}

/** RevenueCat stand-in: a package and its store product. */
class Package(val identifier: String, val product: StoreProduct)

/** RevenueCat stand-in: a store product. */
class StoreProduct(val sku: String, val price: String, val priceAmountMicros: Long, val priceCurrencyCode: String)

/** RevenueCat stand-in: a store purchase. */
class Purchase(val orderId: String, val purchaseTime: Long)

/** RevenueCat stand-in: an SDK error. */
class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message: String get() = underlyingErrorMessage ?: code.name
}

/** RevenueCat stand-in: SDK error codes. */
enum class PurchasesErrorCode {
    UnknownError,
    PurchaseCancelledError,
    StoreProblemError,
    PurchaseNotAllowedError,
    ProductNotAvailableForPurchaseError,
    ProductAlreadyPurchasedError,
    NetworkError,
}
