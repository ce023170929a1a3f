/*
 * Holds one rank entry, with wins, losses, points and win rate as preformatted strings.
 */
package app.summoner.models

data class SummonerDetailTftRankInfo(
    val title: String,
    val rankIcon: Int,
    val rankTier: String,
    val leaguePoints: String,
    val wins: String,
    val losses: String,
    val winRate: String,
)
