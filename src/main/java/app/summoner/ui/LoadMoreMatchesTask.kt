/*
 * Increments the match count, then reloads the summoner and the match list with a skeleton, in
 * that order inside one coroutine.
 */
package app.summoner.ui

import app.summoner.ui.SummonerDetailsViewModel as LOLSummonerDetailsViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun LOLSummonerDetailsViewModel.loadMoreMatches() {
    viewModelScope.launch {
        matchCount += 1
        loadSummoner()
        reloadMatches(showSkeleton = true)
    }
}
