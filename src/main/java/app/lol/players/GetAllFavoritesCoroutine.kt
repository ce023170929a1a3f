/*
 * Feeds each favorites list from the local data source's change flow to PlayersCollector,
 * suspending the caller while collection runs.
 */
package app.lol.players

import com.solvirex.tacter.tft.lol.sections.players.LOLPlayersViewModel

class GetAllFavoritesCoroutine(
    private val viewModel: LOLPlayersViewModel
) {
    suspend operator fun invoke() = viewModel.summonerRepository.localDataSource.observeFavoritesChanges().collect(
        PlayersCollector(viewModel)
    )
}
