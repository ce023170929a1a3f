/*
 * Suspending callback that reads the home UI state once and, only when it is Content, emits a
 * ChangeSummoner event with the view model's summoner list and the selected summoner. In any other
 * state it does nothing.
 */
package app.lol.home

import com.solvirex.tacter.tft.lol.sections.home.LOLHomeViewModel
import kotlinx.coroutines.CoroutineScope

class ChangeSummonerCoroutine(
    private val viewModel: LOLHomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val value = viewModel.uiState.value
        if (value is LOLHomeViewModel.UiState.Content) {
            viewModel.events.emit(
                LOLHomeViewModel.SummonerEvent.ChangeSummoner(viewModel.summoners, value.selectedSummoner),
            )
        }
    }
}
