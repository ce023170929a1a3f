/*
 * One match with its participant results and the summoners involved.
 */
package app.tft

data class TFTMatch(
  val matchId: String,
  val playedAt: String,
  val gameLength: String,
  val queueType: String,

  val participants: List<TFTMatchParticipant>,
  val summoners: List<TFTSummonerV2>,
)
