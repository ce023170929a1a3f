package app.summoner.details

import androidx.lifecycle.viewModelScope
import app.summoner.details.SummonerDetailsViewModel.MatchListState
import app.summoner.details.SummonerDetailsViewModel.ViewState
import kotlinx.coroutines.launch

internal fun SummonerDetailsViewModel.`requestMoreMatches`() {
        fetchNewMatches(false)
        val currentState = _state.value
        if (currentState is ViewState.Content) {
            // Preserve the currently loaded matches set and mark as Loading
            _state.value = currentState.copy(
                matches = MatchListState.Loading(currentState.matches.matches)
            )
            // Resume page fetching and observation on request for more
            viewModelScope.launch { observeMatchList() }
        }
    }
