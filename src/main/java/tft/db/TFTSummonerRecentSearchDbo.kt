/*
 * Holds a summoner profile together with the time it was searched.
 */
package tft.db

/**
 * Repeats TftSummonerDbo's identity fields, with a Long searchedTime in place of lastCheckedAt and
 * isFavorite.
 */
data class TftSummonerRecentSearchDbo(
        @JvmField val summonerId: String,
        @JvmField val accountId: String,
        @JvmField val puuid: String,
        @JvmField val summonerName: String,
        @JvmField val summonerLevel: Int,
        @JvmField val region: String,
        @JvmField val profileIconURL: String,
        @JvmField val searchedTime: Long
)
