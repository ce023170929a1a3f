/*
 * Carries a summoner's name, id and region into a coroutine block. Invoking it calls the view
 * model's removeSummonerCoroutine with those three captured values, so each run of the same
 * instance asks to remove the same summoner.
 */
package app.lol.home

import com.solvirex.tacter.tft.lol.sections.home.LOLHomeViewModel
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** LOLHomeViewModel.removeSummonerCoroutine as the coroutine block LolHomeEventObserver launches. */
class RemoveSummonerContinuation(
    private val viewModel: LOLHomeViewModel,
    private val name: String,
    private val summonerId: String,
    private val region: SummonerRegion,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.removeSummonerCoroutine(name, summonerId, region)
}
