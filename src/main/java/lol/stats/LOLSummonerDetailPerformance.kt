/*
 * Summarises a summoner's wins, losses and per-game averages, with breakdowns per role and per
 * champion.
 */
package lol.stats

data class LOLSummonerDetailPerformance(
    val wins: Int,
    val losses: Int,
    val avgKills: Double,
    val avgAssists: Double,
    val avgDeaths: Double,
    val avgKda: Double,
    val rolePerformance: List<LOLRolePerformance>,
    val championPerformances: List<LOLChampionPerformance>
)
