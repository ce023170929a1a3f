/*
 * Holds one performance summary for each side, blue and red.
 */
package app.ui.matchstate

data class LOLMatchDetailsPerformance(
    val blueTeamPerformance: LOLMatchDetailsTeamPerformance,
    val redTeamPerformance: LOLMatchDetailsTeamPerformance
)
