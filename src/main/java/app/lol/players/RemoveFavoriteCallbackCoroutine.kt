/*
 * Suspend function object that, when run, removes its stored summoner's record from the
 * repository's local data source.
 */
package app.lol.players

import app.lol.model.Summoner
import com.solvirex.tacter.tft.lol.sections.players.LOLPlayersViewModel
import kotlinx.coroutines.CoroutineScope

class RemoveFavoriteCallbackCoroutine(
    private val viewModel: LOLPlayersViewModel,
    private val item: Summoner
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.summonerRepository.localDataSource.removeRecord(item)
    }
}
