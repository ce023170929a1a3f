/*
 * Handles a summoner being added to the profile: it logs an analytics event describing the
 * addition, then refreshes the profile. Nothing happens unless the current state is a loaded
 * Profile.
 */
package app.hilt.profile

import analytics.AuthEvent
import app.auth2.AuthState
import app.profile.SummonerListItem
import com.solvirex.tacter.tft.platform.analytics.events.EntryScreen
import com.solvirex.tacter.tft.platform.analytics.events.SearchSource
import com.solvirex.tacter.tft.sections.profile.ProfileViewModel
import com.solvirex.tacter.tft.sections.profile.ProfileViewModel.ProfileState
import kotlinx.coroutines.flow.first

class SummonerAddedHandler(private val model: ProfileViewModel) {
    suspend fun summonerAdded(summonerID: String, summonerName: String, region: String) {
        val currentState = model.state
        // Without a Profile state there is no list to count, so neither the event nor the refresh
        // happens.
        if (currentState !is ProfileState.Profile) return

        // Calculate new count after addition
        val newCount = currentState.summonerList.summonerList.count { it is SummonerListItem.Summoner } + 1
        // first() takes a single auth state, suspending until the flow emits one.
        val isAuthenticated = model.authRepository.authState.first() is AuthState.Logged

        model.analyticsTracker.logIfEnabled(AuthEvent.OwnSummonerAddedEvent(
            funnelId = model.sessionId,  // Access from ProfileViewModel
            section = EntryScreen.PROFILE,
            trigger = SearchSource.SUMMONER_RESULT,
            summonerId = summonerID,
            summonerName = summonerName,
            region = region,
            countAfterAddition = newCount,
            isLogged = isAuthenticated
        ))
        // The refresh runs only after the event has been logged.
        model.refresh()
    }
}
