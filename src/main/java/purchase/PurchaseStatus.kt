package purchase

/**
 * Error side of the purchase results returned by [SubscriptionRepository].
 */
sealed class PurchaseStatus {
    /**
     * Singleton states; a when over the sealed class needs no else branch.
     */
    object Pending : PurchaseStatus()
    object Success : PurchaseStatus()
    object Failure : PurchaseStatus()
    object Cancelled : PurchaseStatus()
}
