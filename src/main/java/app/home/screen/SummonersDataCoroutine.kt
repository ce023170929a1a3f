/*
 * Applies a summoner Outcome to uiState and ignores every outcome other than Success.
 */
package app.home.screen

import app.state.Outcome
import app.tft.TFTSummonerV2 as TftSummoner
import com.solvirex.tacter.tft.sections.home.HomeViewModel
import com.solvirex.tacter.tft.sections.home.HomeViewModel.UiState

fun summonersDataCoroutine(viewModel: HomeViewModel, summoners: Outcome) {
    when (summoners) {
        is Outcome.Success -> {
            viewModel.uiState.value.let {
                // An existing ContentState keeps its other fields and only swaps the summoner. Any
                // other state is replaced by a fresh ContentState using the saved region. The cast
                // throws ClassCastException if data is not a TftSummoner.
                if (it is UiState.ContentState) {
                    viewModel.uiState.value = it.copy(
                        summoner = summoners.data as TftSummoner,
                    )
                } else {
                    viewModel.uiState.value = UiState.ContentState(
                        summoner = summoners.data as TftSummoner,
                        region = viewModel.savedRegionUseCase.getSavedRegion()
                    )
                }
            }
        }
        else -> {
        }
    }
}
