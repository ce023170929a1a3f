/*
 * Dismisses the summoner list and loads the chosen summoner from the linked ids by its summoner
 * name.
 */
package app.home.screen

import androidx.lifecycle.viewModelScope
import app.tft.TFTSummonerV2 as TftSummoner
import com.solvirex.tacter.tft.sections.home.HomeViewModel
import kotlinx.coroutines.launch

suspend fun selectSummonerCoroutine(viewModel: HomeViewModel, summoner: TftSummoner) {
    // Runs in its own coroutine, so a suspending emit there does not hold up the load below.
    viewModel.viewModelScope.launch {
        hideSummonersListCoroutine(viewModel)
    }

    selectAndLoadSummoner(viewModel, viewModel.linkedSummonerIds, summoner.summoner.summonerName)
}
