/*
 * Describes one match: its id, queue type, played-at text, length and both teams.
 */
package app.lol.model

data class LOLMatchDetail (
        val matchId: String,
        val type: QueueType,
        val playedAt: String,
        val length : Double,
        val blueTeam: MatchTeam,
        val redTeam: MatchTeam
)
