package app.home.screen

import com.solvirex.tacter.tft.sections.home.HomeViewModel
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion

class SummonerRegionSelectHandler(private val viewModel: HomeViewModel) : (SummonerRegion) -> Unit {
    override fun invoke(summonerRegion: SummonerRegion) {
        // The region is persisted before the UI state changes.
        viewModel.changeSavedRegionUseCase.execute(summonerRegion)

        viewModel.uiState.value =
            when (val state = viewModel.uiState.value) {
                is HomeViewModel.UiState.LoadingState -> HomeViewModel.UiState.LoadingState(summonerRegion)
                is HomeViewModel.UiState.EmptyState -> state.copy(
                    selectedRegion = summonerRegion
                )

                is HomeViewModel.UiState.ContentState -> state.copy(
                    selectedRegion = summonerRegion
                )
            }
    }
}
