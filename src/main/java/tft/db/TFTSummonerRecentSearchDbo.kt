package tft.db

/**
 * searchedTime is a Long, unlike the String playedAt fields elsewhere.
 */
data class TFTSummonerRecentSearchDbo(
        val summonerId: String,
        val accountId: String,
        val puuid: String,
        val summonerName: String,
        val summonerLevel: Int,
        val region: String,
        val profileIconURL: String,
        val searchedTime: Long
)
