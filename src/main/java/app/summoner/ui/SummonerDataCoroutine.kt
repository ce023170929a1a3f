/*
 * Drives the summoner part of the details screen from two sources: the local store's summoner flow
 * and a network lookup wrapped by fetchResource. Both collectors run in the view model scope and
 * write into the same state flow. The local one creates the Content state. Network results only
 * switch the summoner between its Loading and Content forms, and only once Content exists. After
 * both are launched, matches are reloaded straight away, without waiting for either flow.
 */
package app.summoner.ui

import app.summoner.ui.SummonerDetailsViewModel as LOLSummonerDetailsViewModel
import androidx.lifecycle.viewModelScope
import app.lol.model.Summoner
import kotlinx.coroutines.coroutineScope
import app.lol.model.QueueType as MatchFilter
import app.summoner.ui.SummonerDetailsViewModel.MatchListState
import app.summoner.ui.SummonerDetailsViewModel.SummonerState
import app.summoner.ui.SummonerDetailsViewModel.State as UiState
import com.solvirex.tacter.tft.lol.model.RankedQueue as GameMode
import com.solvirex.tacter.tft.lol.model.QueueType
import com.solvirex.tacter.tft.lol.model.Role
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lol.stats.SearchSelection
import app.db.transaction.AddSummonerFunction as AddSummonerRefFunction
import app.db.transaction.FindSummonerByIdFunction as SummonerLookupFunction
import app.state.Resource
import app.state.fetchResource

suspend fun summonerDataCoroutine(viewModel: LOLSummonerDetailsViewModel) {
    val network = SummonerLookupFunction(viewModel.profileRepository.remoteDataSource)
    val cache = viewModel.profileRepository.localDataSource
    // Equal consecutive summoners are skipped, so the state update and the tracking launch below
    // run only when the summoner actually changes.
    cache.findSummonerById(viewModel.summonerId)
        .distinctUntilChanged()
        .onEach { summoner ->
            if (summoner != null) {
                viewModel.state.update { state ->
                    when (state) {
                        UiState.Initial -> {
                            // First summoner: build the content with default filters and an empty match list
                            val summonerState = SummonerState.Content(summoner)
                            // One empty list serves as the champion list, the match list and the
                            // input to the performance computation.
                            val empty = emptyList<Nothing>()
                            val stats = viewModel.computePerformance(empty)
                            val championSelection = SearchSelection.Champion(null, empty)
                            // Only entries with a positive priority become filters, so an entry
                            // with priority 0 is left out of the match selection.
                            val queueFilters = QueueType.values()
                                .filter { it.priority > 0 }
                                .map { MatchFilter.Normal(it) }
                            val modeFilters = GameMode.values()
                                .filter { it.priority > 0 }
                                .map { MatchFilter.Ranked(it) }
                            // Ranked filters come first in the list, followed by the normal queue
                            // filters.
                            val matchSelection = SearchSelection.Match(null, modeFilters + queueFilters)
                            val roleSelection = SearchSelection.Role(null, Role.values().toList())
                            val matchListState = MatchListState.Loading(
                                championSelection,
                                matchSelection,
                                roleSelection,
                                empty,
                                stats,
                            )
                            UiState.Content(summonerState, matchListState)
                        }
                        is UiState.Content -> {
                            // Keeps whether the summoner is still loading and swaps in the newer
                            // summoner.
                            val summonerState = when (val current = state.summoner) {
                                is SummonerState.Loading -> current.copy(summoner = summoner)
                                is SummonerState.Content -> current.copy(summoner = summoner)
                            }
                            state.copy(summoner = summonerState)
                        }
                    }
                }
                // Launched separately so the tracking call does not hold up this collector. It
                // runs once for each distinct non-null summoner.
                viewModel.viewModelScope.launch {
                    summonerLoadedCoroutine(viewModel, summoner)
                }
            } else {
                // A missing summoner drops all content, filters included, back to Initial.
                viewModel.state.update { UiState.Initial }
            }
        }
        .launchIn(viewModel.viewModelScope)
    // fetchResource looks up the summoner by id through the remote lookup, with
    // AddSummonerRefFunction over the local store as its mutation.
    fetchResource(
        function = network,
        arg = viewModel.summonerId,
        mutation = AddSummonerRefFunction(cache),
    ).onEach { result ->
        viewModel.state.update { state ->
            if (state is UiState.Content) {
                // Error keeps the summoner already shown but moves it out of the Loading form.
                // Empty changes nothing.
                when (result) {
                    is Resource.Success -> state.copy(summoner = SummonerState.Content(result.data))
                    is Resource.Loading -> state.copy(
                        summoner = SummonerState.Loading(state.summoner.summoner),
                    )
                    is Resource.Empty -> state
                    is Resource.Error -> state.copy(
                        summoner = SummonerState.Content(state.summoner.summoner!!),
                    )
                }
            } else {
                // Results that arrive before the local flow has produced Content are dropped.
                state
            }
        }
    }
        .launchIn(viewModel.viewModelScope)
    // Runs immediately, because both collectors above are launched and not awaited.
    viewModel.reloadMatches(true)
}

/** What a loaded summoner sets off: the summoner-details open event. */
private suspend fun summonerLoadedCoroutine(viewModel: LOLSummonerDetailsViewModel, summoner: Summoner) =
    coroutineScope { TrackSummonerDetailEventContinuation(viewModel, summoner)(this) }
