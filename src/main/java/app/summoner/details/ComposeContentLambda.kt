/*
 * Composable wrapper that shows the league list built from the state's tftRankInfo, passing an
 * empty value when it is null.
 */
package app.summoner.details

import androidx.compose.runtime.Composable
import app.league.showLeagueList
import app.summoner.models.SummonerDetailState

class ComposeContentLambda(
    private val host: SummonerDetailState,
) {
    @Composable()
    fun invoke() {
        showLeagueList(host.tftRankInfo.orEmpty())
    }
}
