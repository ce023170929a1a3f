/*
 * Wraps a list of match id strings in a single-key JSON object.
 */
package com.solvirex.tacter.tft.data.summoner.models.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TFTMatchListBodyDto(
	val matchIds: List<String>
)
