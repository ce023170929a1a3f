/*
 * Records that the user is about to add their own summoner from the profile screen, then sends the
 * Retry event.
 */
package app.hilt.profile

import analytics.AuthEvent
import com.solvirex.tacter.tft.platform.analytics.events.EntryScreen
import com.solvirex.tacter.tft.sections.profile.ProfileViewModel

suspend fun ProfileViewModel.addSummonerAction() {
    this.analyticsTracker.track(AuthEvent.WillAddOwnSummonerEvent(sessionId, EntryScreen.PROFILE))
    sendEvent(ProfileViewModel.ProfileEvent.Retry)
}
