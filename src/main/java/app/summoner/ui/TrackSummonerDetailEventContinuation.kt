/*
 * Sends the summoner-details click analytics event unless the screen was opened from home. It
 * fetches the linked summoners through viewModel.matchRepository and sets itsMe when that list
 * contains the viewed summonerId; a failed fetch counts as an empty list, so the event is still
 * tracked with itsMe false. isFaved comes from the summoner passed in.
 */
package app.summoner.ui

import analytics2.LolSummonerEvent
import app.lol.model.Summoner
import com.solvirex.tacter.tft.platform.analytics.events.lol.LOLSummonerDetailsTrigger
import kotlinx.coroutines.CoroutineScope
import lol.profile.LOLProfileRepository
import app.state.Outcome

internal class TrackSummonerDetailEventContinuation(
    private val viewModel: SummonerDetailsViewModel,
    private val summoner: Summoner
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Returns before any repository call, so HOME opens send no event.
        if (viewModel.trigger == LOLSummonerDetailsTrigger.HOME) {
            return
        }

        val repository: LOLProfileRepository = viewModel.matchRepository
        val result = repository.getLOLLinkedSummoners()

        val linkedSummoners = when (result) {
            is Outcome.Success -> result.data
            is Outcome.Failure -> emptyList()
        }

        viewModel.analyticsTracker.track(
            LolSummonerEvent.DidClickLolSummonerDetails(
                summonerId = viewModel.summonerId,
                summonerName = viewModel.summonerName,
                region = viewModel.region,
                itsMe = linkedSummoners.contains(viewModel.summonerId),
                isFaved = summoner.isFavorite,
                trigger = viewModel.trigger
            )
        )
    }
}
