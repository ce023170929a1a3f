/*
 * Holds one summoner's profile as immutable values; @JvmField lets Java read each field directly,
 * without getters.
 */
package tft.db

/**
 * Only lastCheckedAt may be null, while isFavorite is always set.
 */
data class TftSummonerDbo(
        @JvmField val summonerId: String,
        @JvmField val accountId: String,
        @JvmField val puuid: String,
        @JvmField val summonerName: String,
        @JvmField val summonerLevel: Int,
        @JvmField val region: String,
        @JvmField val profileIconURL: String,
        @JvmField val lastCheckedAt: String?,
        @JvmField val isFavorite: Boolean
)
