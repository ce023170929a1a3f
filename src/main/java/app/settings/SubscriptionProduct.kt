package app.settings

/**
 * Immutable product record pairing an identifier and a price string with a Price as its
 * periodicity.
 */
internal data class SubscriptionProduct(
    val identifier: String,
    val price: String,
    val periodicity: Price,
)
