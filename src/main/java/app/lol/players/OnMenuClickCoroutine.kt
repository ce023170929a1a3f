/*
 * Suspend function object that, when run, emits the Refresh event on the view model's events.
 */
package app.lol.players

import com.solvirex.tacter.tft.lol.sections.players.LOLPlayersViewModel
import kotlinx.coroutines.CoroutineScope

class OnMenuClickCoroutine(
    private val viewModel: LOLPlayersViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.events.emit(LOLPlayersViewModel.Event.Refresh)
    }
}
