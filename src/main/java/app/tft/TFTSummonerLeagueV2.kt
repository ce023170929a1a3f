/*
 * A summoner's ranked standing in one queue type.
 */
package app.tft

data class TFTSummonerLeagueV2(
  val queueType: String,

  val tier: String,
  val rank: String,
  val leaguePoints: Int,
  val wins: Int,
  val losses: Int
)
