/*
 * A summoner's profile with its region and league entries for each queue.
 */
package app.tft

data class TFTSummonerV2(
  val region: String,

  val summoner: TFTSummonerInfoV2,
  val leagues: List<TFTSummonerLeagueV2>
)
