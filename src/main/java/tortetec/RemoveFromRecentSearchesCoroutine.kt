/*
 * Deletes the summoner's locally stored record by its id through the repository's local data
 * source.
 */
package tortetec

import app.lol.model.Summoner
import com.solvirex.tacter.tft.lol.sections.players.search.LOLTorteTecViewModel

suspend fun removeFromRecentSearchesCoroutine(
    viewModel: LOLTorteTecViewModel,
    summoner: Summoner,
) {
    viewModel.summonerRepository.localDataSource.deleteRecordById(summoner.id)
}
