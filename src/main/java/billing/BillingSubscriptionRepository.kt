/*
 * Wraps the callback-based Purchases SDK in suspending calls that return Either. Every public
 * method needs the shared Purchases instance and returns a Left at once when there is none.
 * fetchProduct and fetchHistory both read the current offering through offerings(). fetchProduct
 * then finds the package whose sku matches the id and starts the purchase on the held activity.
 * Errors from restore and purchase are each mapped to one PurchaseStatus by toPurchaseStatus.
 */
package billing

import android.app.Activity
import app.settings.Price
import app.settings.SubscriptionProduct
import arrow.core.Either
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchasePackageWith
import com.revenuecat.purchases.restorePurchasesWith
import kotlinx.coroutines.suspendCancellableCoroutine
import purchase.PurchaseStatus
import purchase.PurchaseSubscriptionSuccessInfo
import purchase.SubscriptionRepository
import java.util.Date
import kotlin.coroutines.resume

/**
 * Release SubscriptionRepository on RevenueCat: the products are the monthly and annual packages
 * of the current offering. Left values follow what PayWallViewModel.handleSubscriptionStatus
 * shows: Pending = generic error, Success = already purchased, Failure = cancelled by the user
 * (nothing shown), Cancelled = no product found.
 */
internal class BillingSubscriptionRepository(private val activity: Activity) : SubscriptionRepository {

    /**
     * Any exception while reading sharedInstance, such as when the SDK has not been configured,
     * becomes null, so callers can return a Left instead.
     */
    private fun purchases(): Purchases? = runCatching { Purchases.sharedInstance }.getOrNull()

    private suspend fun offerings(): Either<Throwable, Offerings> {
        val purchases = purchases() ?: return Either.Left(IllegalStateException("Purchases not configured"))
        // Suspends until the SDK calls back; an error keeps only its message, wrapped in an
        // IllegalStateException.
        return suspendCancellableCoroutine { continuation ->
            purchases.getOfferingsWith(
                onError = { continuation.resume(Either.Left(IllegalStateException(it.message))) },
                onSuccess = { continuation.resume(Either.Right(it)) },
            )
        }
    }

    override suspend fun fetchUser(): Either<PurchaseStatus, Unit> {
        val purchases = purchases() ?: return Either.Left(PurchaseStatus.Pending)
        // A restore that succeeds but leaves no active entitlement is reported as Cancelled rather
        // than as success.
        return suspendCancellableCoroutine { continuation ->
            purchases.restorePurchasesWith(
                onError = { continuation.resume(Either.Left(it.toPurchaseStatus(false))) },
                onSuccess = {
                    if (it.entitlements.active.isNotEmpty()) continuation.resume(Either.Right(Unit))
                    else continuation.resume(Either.Left(PurchaseStatus.Cancelled))
                },
            )
        }
    }

    override suspend fun fetchProduct(id: String): Either<PurchaseStatus, PurchaseSubscriptionSuccessInfo> {
        val purchases = purchases() ?: return Either.Left(PurchaseStatus.Pending)
        // Any failure to load offerings becomes Pending, and its cause is dropped.
        val offering = when (val result = offerings()) {
            is Either.Left -> return Either.Left(PurchaseStatus.Pending)
            is Either.Right -> result.value.current
        }
        // Only packages of the current offering are searched. A null offering, or no sku equal to
        // id, gives Cancelled before any purchase screen opens.
        val selected = offering?.availablePackages?.find { it.product.sku == id }
            ?: return Either.Left(PurchaseStatus.Cancelled)
        // The success info takes the order id, purchaseTime as epoch milliseconds for the Date,
        // and the original app user id.
        return suspendCancellableCoroutine { continuation ->
            purchases.purchasePackageWith(
                activity,
                selected,
                onError = { error, userCancelled -> continuation.resume(Either.Left(error.toPurchaseStatus(userCancelled))) },
                onSuccess = { purchase, purchaserInfo ->
                    continuation.resume(
                        Either.Right(
                            PurchaseSubscriptionSuccessInfo(
                                transactionId = purchase.orderId,
                                transactionDate = Date(purchase.purchaseTime),
                                originalUserId = purchaserInfo.originalAppUserId,
                            )
                        )
                    )
                },
            )
        }
    }

    /**
     * Monthly first (shown with the monthly label), then annual with the monthly price beside it
     * for the saving caption.
     */
    override suspend fun fetchHistory(): Either<Throwable, List<SubscriptionProduct>> {
        // Unlike in fetchProduct, a failed load is passed on with its own Throwable.
        val offering = when (val result = offerings()) {
            is Either.Left -> return result
            is Either.Right -> result.value.current
        }
        val monthly = offering?.monthly?.product
        val annual = offering?.annual?.product
        // listOfNotNull drops a missing package, so the list holds zero, one or two products.
        val products = listOfNotNull(
            monthly?.let { SubscriptionProduct(it.sku, it.price, Price.FreePrice) },
            annual?.let {
                // Without a monthly package, the annual price divided by 12 stands in, using
                // integer division: 59990000 micros gives 4999166 micros a month.
                SubscriptionProduct(
                    it.sku,
                    it.price,
                    Price.MoneyPrice(it.priceAmountMicros, monthly?.priceAmountMicros ?: it.priceAmountMicros / 12, it.priceCurrencyCode)
                )
            },
        )
        return Either.Right(products)
    }

    override suspend fun fetchUserId(): Either<Throwable, String> {
        val purchases = purchases() ?: return Either.Left(IllegalStateException("Purchases not configured"))
        return Either.Right(purchases.appUserID)
    }

    /**
     * userCancelled from the purchase callback is checked first, so a cancel flagged either way is
     * Failure; any code not listed here becomes Pending.
     */
    private fun PurchasesError.toPurchaseStatus(userCancelled: Boolean): PurchaseStatus = when {
        userCancelled || code == PurchasesErrorCode.PurchaseCancelledError -> PurchaseStatus.Failure
        code == PurchasesErrorCode.ProductAlreadyPurchasedError -> PurchaseStatus.Success
        code == PurchasesErrorCode.ProductNotAvailableForPurchaseError -> PurchaseStatus.Cancelled
        else -> PurchaseStatus.Pending
    }
}
