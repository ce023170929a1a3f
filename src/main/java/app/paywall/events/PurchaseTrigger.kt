/*
 * Closed, Serializable set of purchase origins: two singletons and one case carrying a guide id
 * and an optional author id.
 */
package app.paywall.events

import java.io.Serializable

sealed class PurchaseTrigger : Serializable {
    object PaywallTrigger : PurchaseTrigger()

    object ProSectionTrigger : PurchaseTrigger()

    data class CompDetailsProSection(
        val guideId: String,
        val guideAuthorId: String?
    ) : PurchaseTrigger()
}
