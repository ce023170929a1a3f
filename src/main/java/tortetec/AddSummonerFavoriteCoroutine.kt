/*
 * Toggles a summoner's favorite state in local storage through the view model's repository, and
 * logs an analytics event only when a favorite is added.
 */
package tortetec

import androidx.lifecycle.viewModelScope
import app.lol.model.Summoner
import com.solvirex.tacter.tft.lol.sections.players.search.LOLTorteTecViewModel
import com.solvirex.tacter.tft.platform.analytics.events.lol.LolSearchScreen
import kotlinx.coroutines.launch

suspend fun addSummonerFavoriteCoroutine(
    summoner: Summoner,
    viewModel: LOLTorteTecViewModel,
    analyticsEvent: LolSearchScreen,
) {
    if (summoner.isFavorite) {
        viewModel.summonerRepository.localDataSource.removeRecord(summoner)
    } else {
        viewModel.summonerRepository.localDataSource.addSummoner(summoner.copy(isFavorite = true))
        // Tracking runs in its own viewModelScope coroutine, so this function returns without
        // waiting for the event to be logged.
        viewModel.viewModelScope.launch {
            trackSummonerFavedEventCoroutine(viewModel, summoner, analyticsEvent)
        }
    }
}
