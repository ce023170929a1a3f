package tft.db

/**
 * Equality spans all four fields, so duplicate rows collapse in sets.
 */
data class TFTMatchListDbo(
        val puuid: String,
        val matchId: String,
        val summonerId: String,
        val playedAt: String
)
