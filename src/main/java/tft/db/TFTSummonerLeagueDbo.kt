package tft.db

/**
 * Equality includes leaguePoints, wins and losses, not only summonerId and queueType.
 */
data class TFTSummonerLeagueDbo(
        val summonerId: String,
        val queueType: String,
        val tier: String,
        val rank: String,
        val leaguePoints: Int,
        val wins: Int,
        val losses: Int
)
