/*
 * Models analytics events as a closed set of subclasses, each exposing an event name and a
 * parameter map through the BundleJsonModel key and fields members. Two subclasses fix their
 * parameters when constructed, while DidCommitPurchaseEvent rebuilds its map on every read of
 * fields. All three subclasses turn their trigger into a string through
 * NavigationHelper.triggerName.
 */
package app.paywall.events

import app.bundle.BundleJsonModel
import app.ui.util.NavigationHelper
import java.util.Date

sealed class AnalyticsEvent(
    val name: String,
    val params: Map<String, Any> = emptyMap()
) : BundleJsonModel {
    /**
     * key and fields forward the constructor values, so subclasses that pass a map need no
     * override.
     */
    override val key get() = name
    override val fields get() = params

    class DidCommitPurchaseEvent(
        val funnelId: String,
        val trigger: PurchaseTrigger?,
        val productId: String,
        val transactionId: String,
        val transactionDate: Date,
        val userPk: String?,
        val originalRCUserId: String,
        val guideId: String?,
        val guideCreatorUserPk: String?
    ) : AnalyticsEvent("didCommitPurchaseV3") {

        override val fields: Map<String, Any>
            get() {
                return buildMap {
                    put("funnel_id", funnelId)
                    put("trigger", NavigationHelper.triggerName(trigger))
                    put("product_id", productId)
                    put("transaction_id", transactionId)
                    put("transaction_date", transactionDate)
                    put("revenue_cat_user_id", originalRCUserId)
                    // Null optional ids are left out rather than stored, so an event with all
                    // three optional values null yields six entries instead of nine.
                    userPk?.let {
                        put("user_pk", it)
                    }
                    guideId?.let {
                        put("guide_id", it)
                    }
                    guideCreatorUserPk?.let {
                        put("guide_creator_user_pk", it)
                    }
                }
            }
    }

    class PurchaseEvent(
        funnelId: String,
        trigger: PurchaseTrigger?,
        productId: String
    ) : AnalyticsEvent("purchase_v2", mapOf(
        "funnel_id" to funnelId,
        "trigger" to NavigationHelper.triggerName(trigger),
        "product_id" to productId
    ))

    class PurchaseScreenEvent(
        funnelId: String,
        trigger: PurchaseTrigger?
    ) : AnalyticsEvent("purchaseScreen_v2", mapOf(
        "funnel_id" to funnelId,
        "trigger" to NavigationHelper.triggerName(trigger)
    ))
}
