/*
 * Builds the didConsumeGuide event, whose fields always carry guide_id and is_paid_user and add
 * each optional id only when it is non-null.
 */
package analytics

import app.bundle.BundleJsonModel

data class DidConsumeGuideEvent(
    val userId: String?,
    val revenueCatUserId: String?,
    val guideId: String,
    val guideCreatorId: String?,
    val isPaidUser: Boolean,
) : BundleJsonModel {
    private val eventName = "didConsumeGuide"
    override val key: String
        get() = eventName

    override val fields: Map<String, Any?>
        get() {
            // Rebuilt on every read of fields. For example, userId "u1" with the other ids null
            // yields guide_id, is_paid_user and user_pk only, with no null-valued keys.
            var params = mapOf<String, Any?>(
                "guide_id" to guideId,
                "is_paid_user" to isPaidUser,
            )

            if (userId != null) {
                params = params + mapOf(
                    "user_pk" to userId!!,
                )
            }
            if (revenueCatUserId != null) {
                params = params + mapOf(
                    "revenue_cat_user_id" to revenueCatUserId!!,
                )
            }
            if (guideCreatorId != null) {
                params = params + mapOf(
                    "guide_creator_user_pk" to guideCreatorId!!,
                )
            }
            return params
        }
}
