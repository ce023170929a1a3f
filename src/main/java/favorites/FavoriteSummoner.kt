package favorites

import androidx.annotation.DrawableRes

/**
 * One TFT summoner as the favourites grid and the favourite search list show it.
 *
 * isFavorite: stored as a favourite; isSearched: the result of a search rather than a recent
 * search entry.
 */
data class FavoriteSummoner(
    val summonerId: String,
    val puuid: String,
    val summonerName: String,
    val region: String,
    val iconUrl: String,
    @DrawableRes val rankIcon: Int,
    val tftInfo: String,
    val isFavorite: Boolean,
    val isSearched: Boolean,
)
