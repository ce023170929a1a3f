/*
 * Emits the Idle action on the view model's action stream from a coroutine started in the view
 * model scope.
 */
package app.summoner.ui

import app.summoner.ui.SummonerDetailsViewModel as LOLSummonerDetailsViewModel
import androidx.lifecycle.viewModelScope
import app.summoner.ui.SummonerDetailsViewModel.Action
import kotlinx.coroutines.launch

fun LOLSummonerDetailsViewModel.goToTacterPro() {
    viewModelScope.launch {
        actions.emit(Action.Idle)
    }
}
