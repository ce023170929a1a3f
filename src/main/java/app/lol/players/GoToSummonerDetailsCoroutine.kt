/*
 * Suspend function object that, when run, emits a GoToSummonerDetails event on the view model's
 * events, built from the stored summoner's id, name and region.
 */
package app.lol.players

import app.lol.model.Summoner
import com.solvirex.tacter.tft.lol.sections.players.LOLPlayersViewModel
import kotlinx.coroutines.CoroutineScope

class GoToSummonerDetailsCoroutine(
    private val viewModel: LOLPlayersViewModel,
    private val item: Summoner
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.events.emit(
            LOLPlayersViewModel.Event.GoToSummonerDetails(
                item.id,
                item.name,
                item.region,

            )
        )
    }
}
