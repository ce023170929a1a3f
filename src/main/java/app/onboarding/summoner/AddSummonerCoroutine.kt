/*
 * Completes onboarding with the summoner shown as found: it saves that summoner's profile through
 * the repository, tracks an own-summoner-added analytics event, then emits navigation to the
 * splash screen.
 */
package app.onboarding.summoner

import analytics.AuthEvent
import com.solvirex.tacter.tft.platform.analytics.events.EntryScreen
import com.solvirex.tacter.tft.platform.analytics.events.SearchSource
import com.solvirex.tacter.tft.sections.onboarding.view.summoner.OnBoardingSummonerViewModel

internal suspend fun AddSummonerCoroutine(
    model: OnBoardingSummonerViewModel,
    analyticsEvent: SearchSource,
) {
    val uiState = model.uiState.value
    // Returns without effect unless a search has already produced SummonerFound, so this must run
    // after a successful find.
    if (uiState !is OnBoardingSummonerViewModel.UiState.SummonerFound) return

    model.repository.addSummonerProfile(uiState.tftSummoner.summoner.summonerId)
    val summoner = uiState.tftSummoner.summoner
    model.analyticsTracker.track(
        AuthEvent.OwnSummonerAddedEvent(
            funnelId = model.sessionId,
            section = EntryScreen.ONBOARDING,
            trigger = analyticsEvent,
            summonerId = summoner.summonerId,
            summonerName = summoner.summonerName,
            region = uiState.regionSelected.value,
            countAfterAddition = 1,
            isLogged = false,
        ),
    )
    // Navigation is emitted only after the profile save and the tracking call have returned.
    model.events.emit(OnBoardingSummonerViewModel.Event.NavigateToSplash)
}
