/*
 * Emits an OpenFilter action carrying the given selection on the view model's action stream, from
 * a coroutine in the view model scope.
 */
package app.summoner.ui

import app.summoner.ui.SummonerDetailsViewModel as LOLSummonerDetailsViewModel
import androidx.lifecycle.viewModelScope
import app.summoner.ui.SummonerDetailsViewModel.Action
import kotlinx.coroutines.launch
import lol.stats.SearchSelection

fun LOLSummonerDetailsViewModel.openFilter(filter: SearchSelection) {
    viewModelScope.launch {
        actions.emit(Action.OpenFilter(filter))
    }
}
