/*
 * Holds one match's id, time, length, queue type and participant rows, all non-null.
 */
package com.solvirex.tacter.tft.data.summoner.models.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TFTMatchDto(
	val matchId: String,
	val playedAt: String,
	val gameLength: String,
	val queueType: String,
	val participants: List<TFTMatchParticipantDto>
)
