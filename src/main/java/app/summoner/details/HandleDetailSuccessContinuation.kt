/*
 * Handles a successfully loaded summoner. It stores the summoner, moves the screen into Content
 * with an empty Loading match list, starts match observation, and then keeps the summoner data in
 * step with its favorite status. The call does not return while the favorite flow keeps emitting,
 * because collect suspends the caller.
 */
package app.summoner.details

import androidx.lifecycle.viewModelScope
import app.summoner.details.SummonerDetailsViewModel.MatchListState
import app.summoner.details.SummonerDetailsViewModel.ViewState
import app.tft.TFTSummonerV2 as TftSummoner
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import mapping.toDetailsData

internal suspend fun SummonerDetailsViewModel.`handleSummonerDetailSuccess`(summoner: TftSummoner) {
        // Read once here, so the first Content state already shows the right favorite flag before
        // the observer emits.
        val isFavorite = repository.isSummonerFavorite(summonerId)
        this@handleSummonerDetailSuccess.summoner = summoner
        // Create initial Content state with summoner data and loading matches
        when (val currentState = _state.value) {
            is ViewState.Initial, is ViewState.Error -> {
                // Coming from Initial or Error, a fresh Content state starts with the more-matches
                // button shown and polling off.
                _state.value = ViewState.Content(
                    data = summoner.toDetailsData(isFavorite),
                    matches = MatchListState.Loading(emptySet()),
                    showMoreMatchesButton = true,
                    isPolling = false
                )
            }
            is ViewState.Content -> {
                // An existing Content state keeps its button and polling flags. Only data and
                // matches are reset.
                _state.value = currentState.copy(
                    data = summoner.toDetailsData(isFavorite),
                    matches = MatchListState.Loading(emptySet())
                )
            }
        }
        
        // Start observing matches
        viewModelScope.launch {
            // Runs in its own coroutine in viewModelScope, so it is started before the favorite
            // collect below takes over this call.
            observeMatchList()
        }
        
        // Observe favorite status changes
        repository.summonerFavoriteObserver(summonerId).distinctUntilChanged().collect { isFav ->
            when (val currentState = _state.value) {
                is ViewState.Content -> {
                    // Each distinct favorite value rebuilds data from the stored summoner.
                    // Emissions that arrive outside Content are dropped.
                    _state.value = currentState.copy(data = summoner.toDetailsData(isFav))
                }
                else -> { /* Ignore */ }
            }
        }
    }
