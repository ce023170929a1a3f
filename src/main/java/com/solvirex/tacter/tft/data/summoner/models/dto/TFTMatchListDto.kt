/*
 * Carries a list of match id strings under the matchIds key.
 */
package com.solvirex.tacter.tft.data.summoner.models.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TFTMatchListDto(
	val matchIds: List<String>
)
