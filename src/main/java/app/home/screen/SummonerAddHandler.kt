/*
 * Adds a summoner profile by its id on the view model's scope. Only when the repository returns
 * Result.Success does it report the addition, with the summoner's name, id and search source.
 */
package app.home.screen

import androidx.lifecycle.viewModelScope
import app.summoner.Result
import app.tft.TFTSummonerV2 as TftSummoner
import com.solvirex.tacter.tft.platform.analytics.events.SearchSource
import com.solvirex.tacter.tft.sections.home.HomeViewModel
import kotlinx.coroutines.launch

class SummonerAddHandler(private val viewModel: HomeViewModel) : (TftSummoner, SearchSource) -> Unit {
    override fun invoke(summoner: TftSummoner, trigger: SearchSource) {
        viewModel.viewModelScope.launch {

            val result =
                viewModel.summonerRepository.addSummonerProfile(summoner.summoner.summonerId)

            // Any other result ends the coroutine quietly, so summonerAdded is not called.
            if (result !is Result.Success) {
                return@launch
            }
            viewModel.summonerAdded(summoner.summoner.summonerName, summoner.summoner.summonerId, trigger)
        }
    }
}
