/*
 * Skips summoner entry by emitting NavigateToStartingGame, without saving a profile or tracking
 * analytics.
 */
package app.onboarding.summoner

import com.solvirex.tacter.tft.sections.onboarding.view.summoner.OnBoardingSummonerViewModel

internal suspend fun SkipCoroutine(
    model: OnBoardingSummonerViewModel,
) {
    model.events.emit(OnBoardingSummonerViewModel.Event.NavigateToStartingGame)
}
