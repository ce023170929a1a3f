/*
 * Saves the chosen region, then sets the view model's UI state to carry that region while keeping
 * the current state's kind.
 */
package app.home.screen

import com.solvirex.tacter.tft.sections.home.HomeViewModel
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion

class SummonerRegionSelectHandler(private val viewModel: HomeViewModel) : (SummonerRegion) -> Unit {
    override fun invoke(summonerRegion: SummonerRegion) {
        viewModel.changeSavedRegion.saveRegion(summonerRegion)

        // Loading is rebuilt from the region alone, while the other two states are copied so that
        // their remaining fields are kept.
        viewModel.uiState.value =
            when (val state = viewModel.uiState.value) {
                is HomeViewModel.UiState.Loading -> HomeViewModel.UiState.Loading(summonerRegion)
                is HomeViewModel.UiState.EmptySummoners -> state.copy(
                    regionSelected = summonerRegion
                )

                is HomeViewModel.UiState.Content -> state.copy(
                    regionSelected = summonerRegion
                )
            }
    }
}
