/*
 * Subscribes the view model to the repository's stream of this summoner's matches and folds each
 * successful result into the Content state. Any earlier subscription held in job is cancelled
 * before the new one starts, so only one collector writes these results. Failures are only logged,
 * and results that arrive while the state is not Content are dropped.
 */
package app.summoner.ui

import app.summoner.ui.SummonerDetailsViewModel as LOLSummonerDetailsViewModel
import androidx.lifecycle.viewModelScope
import app.state.Outcome
import com.solvirex.tacter.tft.lol.model.LOLSummonerMatch
import app.summoner.ui.SummonerDetailsViewModel.MatchListState
import app.summoner.ui.SummonerDetailsViewModel.State
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

fun LOLSummonerDetailsViewModel.observeSummonerMatches() {
    viewModelScope.launch {
        // Without this cancel, an older collector would keep writing its results over the state
        // after a reload.
        job?.cancel()
        // matchCount is read here, at subscription time, so a later change to it takes effect only
        // when this function is called again.
        job = summonerRepository.observeSummonerMatches(summonerId, matchCount, 10)
            .preparedFlow()
            .onEach { result: Outcome<List<LOLSummonerMatch>> ->
                val currentState = state.value as? State.Content ?: return@onEach
                when (result) {
                    is Outcome.Failure -> analyticsTracker.logMessage("Error from network: ${result.message}")
                    is Outcome.Success ->
                        result.data.apply {
                            // The raw list is kept in matches, and the filtered items and
                            // performance below are derived from that same list.
                            matches = this

                            // Retry until the state is swapped without a concurrent change in between
                            while (true) {
                                // The state is read again on every attempt, and the update is
                                // dropped if it has left Content in the meantime.
                                val current = state.value as? State.Content ?: return@onEach
                                if (state.compareAndSet(
                                        current, current.copy(
                                            matchListState = current.matchListState.copyWith(
                                                filteredMatchList = buildMatchListItems(this),
                                                performance = computePerformance(this)
                                            )
                                        )
                                    )
                                ) break
                            }
                        }
                }
            }.launchIn(viewModelScope)
    }
}
