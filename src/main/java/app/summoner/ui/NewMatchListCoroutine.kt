package app.summoner.ui

import app.summoner.ui.SummonerDetailsViewModel as LOLSummonerDetailsViewModel
import androidx.lifecycle.viewModelScope
import app.summoner.ui.SummonerDetailsViewModel.MatchListState
import app.summoner.ui.SummonerDetailsViewModel.UiState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Returns once collection starts; launchIn runs the flow in viewModelScope, so it stops when the
 * view model is cleared.
 */
suspend fun newMatchListCoroutine(viewModel: LOLSummonerDetailsViewModel) {
    viewModel.matchRepository.fetchNewMatches(viewModel.summonerName)
        .onEach { isLoading ->
            // Switch the match list between its loading and loaded form, keeping its data
            if (isLoading) {
                val state = viewModel.uiState.value
                // Emissions that arrive while uiState is not Content are dropped, not queued.
                if (state is UiState.Content) {
                    viewModel.uiState.update {
                        // Only the wrapper type changes; selections, matches and stats are copied
                        // over unchanged.
                        state.copy(
                            matchListState = MatchListState.Loading(
                                state.matchListState.championSelection,
                                state.matchListState.matchSelection,
                                state.matchListState.roleSelection,
                                state.matchListState.matches,
                                state.matchListState.stats,
                            ),
                        )
                    }
                }
            } else {
                val state = viewModel.uiState.value
                if (state is UiState.Content) {
                    viewModel.uiState.update {
                        state.copy(
                            matchListState = MatchListState.Loaded(
                                state.matchListState.championSelection,
                                state.matchListState.matchSelection,
                                state.matchListState.roleSelection,
                                state.matchListState.matches,
                                state.matchListState.stats,
                            ),
                        )
                    }
                }
            }
        }
        .launchIn(viewModel.viewModelScope)
}
