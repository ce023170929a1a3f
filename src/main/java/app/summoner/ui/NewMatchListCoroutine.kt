/*
 * Starts a collector on the repository's new-match fetch flow and copies its loading flag into the
 * view model's match list state. Each emitted Boolean rebuilds the match list as Loading when true
 * or Content when false, and carries over its filters, matches and performance. The collector runs
 * in the view model scope, so this function returns as soon as it is launched, not when the flow
 * ends.
 */
package app.summoner.ui

import app.summoner.ui.SummonerDetailsViewModel as LOLSummonerDetailsViewModel
import androidx.lifecycle.viewModelScope
import app.summoner.ui.SummonerDetailsViewModel.MatchListState
import app.summoner.ui.SummonerDetailsViewModel.State as UiState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

suspend fun newMatchListCoroutine(viewModel: LOLSummonerDetailsViewModel) {
    viewModel.summonerRepository.fetchNewMatches(viewModel.summonerId)
        .onEach { isLoading ->
            // Switch the match list between its loading and loaded form, keeping its data
            if (isLoading) {
                val state = viewModel.state.value
                // Only content states hold a match list, so a flag that arrives while the state is
                // Initial is dropped.
                if (state is UiState.Content) {
                    viewModel.state.update {
                        // Fields are passed by position, so their order must match the parameter
                        // order of the MatchListState constructors.
                        state.copy(
                            matchListState = MatchListState.Loading(
                                state.matchListState.champFilter,
                                state.matchListState.matchFilter,
                                state.matchListState.roleFilter,
                                state.matchListState.matchList,
                                state.matchListState.performance,
                            ),
                        )
                    }
                }
            } else {
                val state = viewModel.state.value
                if (state is UiState.Content) {
                    viewModel.state.update {
                        state.copy(
                            matchListState = MatchListState.Content(
                                state.matchListState.champFilter,
                                state.matchListState.matchFilter,
                                state.matchListState.roleFilter,
                                state.matchListState.matchList,
                                state.matchListState.performance,
                            ),
                        )
                    }
                }
            }
        }
        .launchIn(viewModel.viewModelScope)
}
