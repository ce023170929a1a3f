/*
 * Renders the league summary at a given index as a card, for use as lazy list item content; the
 * index must be within the items.
 */
package app.summoner.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.lol.model.LOLLeagueSummary

class MatchListItems(private val items: List<LOLLeagueSummary>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        SummonerLeagueCard(summonerLeague = item)
    }
}
