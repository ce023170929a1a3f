package tft.db

/**
 * As a data class, equality compares every field, not just matchId.
 */
data class TFTMatchDbo(
        val matchId: String,
        val playedAt: String,
        val gameLength: String,
        val participantPuuids: String,
        val queueType: String
)
