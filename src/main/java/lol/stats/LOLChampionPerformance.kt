/*
 * Holds one champion's icon, win-rate text, win and loss counts and average KDA.
 */
package lol.stats

data class LOLChampionPerformance(
    val championIcon: String,
    val winRate: String,
    val wins: Int,
    val losses: Int,
    val avgKda: Double,
)
