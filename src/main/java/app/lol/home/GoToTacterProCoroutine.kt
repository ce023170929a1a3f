/*
 * Emits Dismissed on the home view model's event stream; the emit call suspends the caller until
 * the event is accepted.
 */
package app.lol.home

import com.solvirex.tacter.tft.lol.sections.home.LOLHomeViewModel
import kotlinx.coroutines.CoroutineScope

class GoToTacterProCoroutine(
    private val viewModel: LOLHomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.emit(LOLHomeViewModel.SummonerEvent.Dismissed)
    }
}
