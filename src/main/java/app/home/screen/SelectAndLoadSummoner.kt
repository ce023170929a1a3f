package app.home.screen

import app.summoner.Result
import com.solvirex.tacter.tft.sections.home.HomeViewModel
import kotlinx.coroutines.flow.first

/**
 * Follows the linked summoner with this name, as stored locally; when none has it (or it is not
 * stored yet) the first linked summoner is followed.
 */
suspend fun selectAndLoadSummoner(viewModel: HomeViewModel, summonerIds: List<String>, summonerName: String) {
    val linked = viewModel.profileRepository.getLinkedSummoners(summonerIds).first()
    val selected = (linked as? Result.Success)?.data?.firstOrNull { it.summoner.summonerName == summonerName }
    viewModel.loadLinkedSummoners(selected?.summoner?.summonerId)
}
