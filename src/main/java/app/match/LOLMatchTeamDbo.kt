/*
 * Flat per-match team record; MatchMapper stores bans and dragon names as JSON string lists, and
 * players are not kept.
 */
package app.match

data class LOLMatchTeamDbo(
    val matchId: String,
    val teamType: String,
    val bans: String,
    val winner: Boolean,
    val dragonsKilled: String,
    val baronsKilled: Int,
    val turretsDown: Int,
    val inhibitorsDown: Int,
    val totalKills: Int,
    val goldEarned: Double
)
