package analytics

import app.bundle.BaseModel
import app.bundle.BundleJsonModel
import com.solvirex.tacter.tft.platform.analytics.events.SummonerScreen

/**
 * TFT summoner events sent through Logger.logIfEnabled / track, and the user properties
 * (SummonerCount, ProfileId, UserId) sent through Logger.logEvent.
 */
sealed class AnalyticsEvent(
    override val key: String,
    override val fields: Map<String, Any>,
) : BundleJsonModel {

    class SummonerClicked(region: Any, summonerName: String, favorited: Boolean) : AnalyticsEvent(
        "summonerClicked",
        mapOf("region" to region.toString(), "summoner_name" to summonerName, "favorited" to favorited),
    )

    /** A summoner was added to the favourites; isSearcher tells from which screen. */
    class MatchClicked(name: String, numberOfFavorites: Int, isSearcher: SummonerScreen) : AnalyticsEvent(
        "matchClicked",
        mapOf("summoner_name" to name, "faved_count_after_addition" to numberOfFavorites, "added_from" to isSearcher.value),
    )

    class SummonerOpened(isFavorite: Boolean, summonerName: String, inProfile: Boolean) : AnalyticsEvent(
        "summonerOpened",
        mapOf("is_faved" to isFavorite, "summoner_name" to summonerName, "its_me" to inProfile),
    )

    class Favorite(isFavorite: Boolean, summonerName: String, authenticated: Boolean) : AnalyticsEvent(
        "favorite",
        mapOf("is_faved" to isFavorite, "summoner_name" to summonerName, "is_logged_in" to authenticated),
    )

    /** User property: how many summoners the profile holds. */
    class SummonerCount(override val value: Int) : BaseModel() {
        override val label: String get() = "summonerCount"
    }

    /** User property: the profile's username. */
    class ProfileId(override val value: String) : BaseModel() {
        override val label: String get() = "profileId"
    }

    /** User property: the signed-in user's id. */
    class UserId(override val value: String?) : BaseModel() {
        override val label: String get() = "userId"
    }
}
