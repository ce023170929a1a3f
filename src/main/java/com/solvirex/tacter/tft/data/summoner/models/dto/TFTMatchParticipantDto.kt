/*
 * Flat record of one participant's match result, with fellow participant ids, champions and trait
 * counts held as lists. It is marked for Moshi adapter generation, and only littleLegendUrl is
 * declared nullable.
 */
package com.solvirex.tacter.tft.data.summoner.models.dto

import com.solvirex.tacter.tft.data.matches.models.dto.MatchChampionDto
import com.solvirex.tacter.tft.model.TraitCount
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TFTMatchParticipantDto(
	val summonerId: String,
	val matchId: String,
	val playedAt: String,
	val littleLegendUrl: String?,
	val placement: Int,
	val gameLength: String,
	val queueType: String,
	val goldLeft: Int,
	val round: Int,
	val level: Int,
	val kills: Int,
	val damage: Int,
	val participantsPuuids: List<String>,
	val champions: List<MatchChampionDto>,
	val traits: List<TraitCount>
)
