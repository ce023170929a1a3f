package tft.db

/**
 * Only littleLegendUrl may be null; equality and hashCode compare every field.
 */
data class TFTMatchParticipantDbo(
        val matchId: String,
        val summonerId: String,
        val littleLegendUrl: String?,
        val puuid: String,
        val goldLeft: Int,
        val queueType: String,
        val round: Int,
        val level: Int,
        val placement: Int,
        val gameLength: String,
        val kills: Int,
        val damage: Int,
        val traits: String,
        val champions: String,
        val playedAt: String
)
