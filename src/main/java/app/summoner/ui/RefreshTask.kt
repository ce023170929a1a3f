/*
 * Resets the match count to zero and starts loadSummonerData in its own child coroutine. It then
 * reloads the summoner and the matches with a skeleton while that child runs.
 */
package app.summoner.ui

import app.summoner.ui.SummonerDetailsViewModel as LOLSummonerDetailsViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun LOLSummonerDetailsViewModel.refresh() {
    viewModelScope.launch {
        matchCount = 0
        viewModelScope.launch { loadSummonerData() }
        loadSummoner()
        reloadMatches(showSkeleton = true)
    }
}
