package composition.detail

import app.bundle.BundleJsonModel

/**
 * Analytics event sent once a guide's details have been read: who read it, from where, which
 * composition, its creator, and whether the reader is subscribed.
 */
data class GuideConsumedEvent(
    val userId: String,
    val source: String,
    val compositionId: String,
    val creatorId: String?,
    val userSubscriptionStatus: Boolean,
) : BundleJsonModel {
    override val key: String
        get() = "guideConsumed"

    override val fields: Map<String, Any?>
        get() = mapOf(
            "userId" to userId,
            "source" to source,
            "compositionId" to compositionId,
            "creatorId" to creatorId,
            "userSubscriptionStatus" to userSubscriptionStatus,
        )
}
