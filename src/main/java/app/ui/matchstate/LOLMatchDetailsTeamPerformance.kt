/*
 * Per-team objective counts, gold earned as a Double, and bans as strings.
 */
package app.ui.matchstate

data class LOLMatchDetailsTeamPerformance(
    val teamKills: Int,
    val inhibitorsDown: Int,
    val baronsKilled: Int,
    val turretsDown: Int,
    val dragonsKilled: Int,
    val goldEarned: Double,
    val bans: List<String>
)
