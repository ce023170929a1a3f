/*
 * Emits a GoToMatchDetails action with the view model's summonerId and the given matchId from a
 * coroutine in viewModelScope.
 */
package app.summoner.ui

import app.summoner.ui.SummonerDetailsViewModel as LOLSummonerDetailsViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun LOLSummonerDetailsViewModel.goToMatchDetails(matchId: String) {
    viewModelScope.launch {
        actions.emit(LOLSummonerDetailsViewModel.Action.GoToMatchDetails(summonerId, matchId))
    }
}
