/*
 * Holds one summoner's screen data, including optional rank entries and a favorite flag.
 */
package app.summoner.models

data class SummonerDetailScreen(
    val id: String,
    val icon: String,
    val name: String,
    val region: String,
    val tftRankInfo: List<SummonerDetailTftRankInfo>?,
    val favorite: Boolean,
    val updatedAt: String
) {
    // The names the summoner-details fragment reads.
    val summonerName: String = name
    /**
     * As body properties these stay out of equals, yet copy re-initializes them.
     */
    val lastUpdated: String = updatedAt
    val iconUrl: String = icon
    val leagues: List<SummonerDetailTftRankInfo>? = tftRankInfo
}
