/*
 * One summoner's result in a match: placement, end-of-game stats, champions and traits on the
 * board, and the participants' puuids. littleLegendUrl may be null.
 */
package app.tft

import com.solvirex.tacter.tft.model.CompositionChampion
import com.solvirex.tacter.tft.model.TraitCount

data class TFTMatchParticipant(
  val summonerId: String,
  val matchId: String,
  val playedAt: String,
  val placement: Int,
  val gameLength: String,
  val queueType: String,

  val goldLeft: Int,
  val round: Int,
  val level: Int,
  val kills: Int,
  val damage: Int,

  val participantsPuuids: List<String>,
  val champions: List<CompositionChampion>,
  val traits: List<TraitCount>,

  val littleLegendUrl: String?
)
