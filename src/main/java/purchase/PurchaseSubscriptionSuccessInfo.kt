package purchase

import java.util.Date

/**
 * Data class that holds info about the success of the purchase
 */
data class PurchaseSubscriptionSuccessInfo(
    val transactionId: String,
    val transactionDate: Date,
    val originalUserId: String,
)
