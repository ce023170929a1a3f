package app.compose

import app.settings.SubscriptionStatus
import views.setVisible
import com.solvirex.tacter.tft.sections.SectionsComposeActivity

/**
 * Updates the ad view's visibility from the subscription status: it is visible only without an active subscription.
 */
internal suspend fun SetupAdViewCoroutine(recv: SectionsComposeActivity, status: SubscriptionStatus) {
    // An active subscription hides the ad view; otherwise it is made visible.
    recv.binding!!.sectionsAdview.setVisible(!status.isActive)
}
