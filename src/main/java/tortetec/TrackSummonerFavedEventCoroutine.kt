/*
 * Logs a FavedLolSummonerAdded analytics event with the summoner's name, the screen it came from
 * and the repository's favorite count.
 */
package tortetec

import app.lol.model.Summoner
import analytics2.LolSummonerEvent
import com.solvirex.tacter.tft.lol.sections.players.search.LOLTorteTecViewModel
import com.solvirex.tacter.tft.platform.analytics.events.lol.LolSearchScreen

suspend fun trackSummonerFavedEventCoroutine(
    viewModel: LOLTorteTecViewModel,
    summoner: Summoner,
    analyticsEvent: LolSearchScreen,
) {
    // The favorite count is queried from the repository while the event is built, not passed in by
    // the caller.
    viewModel.analyticsTracker.logIfEnabled(
        LolSummonerEvent.FavedLolSummonerAdded(
            summonerName = summoner.name,
            favedCountAfterAddition = viewModel.summonerRepository.getFavoriteCount(),
            addedFrom = analyticsEvent,
        ),
    )
}
