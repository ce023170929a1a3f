/*
 * Toggles whether the view model's loaded summoner is a favorite, logging an analytics event with
 * the new favorite count only when adding.
 */
package app.summoner.details

import analytics.AnalyticsEvent
import app.summoner.models.SummonerDetailState
import com.solvirex.tacter.tft.platform.analytics.events.SummonerScreen

suspend fun SummonerDetailsViewModel.handleFavoriteClick(match: SummonerDetailState) {
    if (match.favorite) {
        // A null summoner returns before any write, so nothing happens until details have loaded.
        repository.matchDao.removeFavorite(summoner ?: return)
    } else {
        repository.matchDao.setFavorite(summoner ?: return)
        val favorites = repository.summonerFavoriteCount()
        analyticsTracker.logIfEnabled(
            AnalyticsEvent.MatchClicked(
                match.name, favorites, SummonerScreen.SUMMONER_DETAIL
            )
        )
    }
}
