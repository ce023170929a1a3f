/*
 * On a summoner tap, logs whether that summoner is a favorite, then asks the screen to open the
 * summoner details with its name, ID and PUUID.
 */
package app.hilt.profile

import analytics.AnalyticsEvent
import com.solvirex.tacter.tft.sections.profile.ProfileViewModel
import com.solvirex.tacter.tft.sections.profile.ProfileViewModel.ProfileEvent

class SummonerClickHandler(private val model: ProfileViewModel) {
    suspend fun handleSummonerClick(
        summonerId: String,
        summonerName: String,
        puuuid: String
    ) {
        val currentFavs = model.playersRepository.getAllFavoritesId()
        // The flag is true only when summonerId appears among all favorite IDs; this lookup
        // suspends before anything is logged.
        val isFavorite = summonerId in currentFavs

        model.analyticsTracker.logIfEnabled(
            AnalyticsEvent.Favorite(
                isFavorite = isFavorite,
                summonerName,
                authenticated = true
            )
        )

        model.sendEvent(
            ProfileEvent.NavigateToSummonerDetails(
                summonerName = summonerName,
                summonerId = summonerId,
                summonerPuuid = puuuid
            )
        )
    }
}
