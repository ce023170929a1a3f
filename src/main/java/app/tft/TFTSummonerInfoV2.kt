/*
 * Account identifiers and profile of a summoner; lastCheckedAt may be null.
 */
package app.tft

data class TFTSummonerInfoV2(
  val accountId: String,
  val summonerId: String,
  val puuid: String,
  val profileIconURL: String,
  val summonerName: String,
  val summonerLevel: Int,
  val lastCheckedAt: String?
)
