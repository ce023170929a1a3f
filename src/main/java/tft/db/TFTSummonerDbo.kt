package tft.db

/**
 * Fields are read-only, so changing isFavorite needs copy(); lastCheckedAt may be null.
 */
data class TFTSummonerDbo(
        val summonerId: String,
        val accountId: String,
        val puuid: String,
        val summonerName: String,
        val summonerLevel: Int,
        val region: String,
        val profileIconURL: String,
        val lastCheckedAt: String?,
        val isFavorite: Boolean
)
