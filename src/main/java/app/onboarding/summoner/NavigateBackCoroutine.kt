/*
 * Emits NavigateBack on the view model's event stream, leaving the UI state unchanged.
 */
package app.onboarding.summoner

import com.solvirex.tacter.tft.sections.onboarding.view.summoner.OnBoardingSummonerViewModel

internal suspend fun NavigateBackCoroutine(
    model: OnBoardingSummonerViewModel,
) {
    model.events.emit(OnBoardingSummonerViewModel.Event.NavigateBack)
}
