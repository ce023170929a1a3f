/*
 * Pairs one match with its summoner records for Moshi JSON reading and writing.
 */
package com.solvirex.tacter.tft.data.summoner.models.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TFTMatchDetailsResponseDto(
	val match: TFTMatchDto,
	val summoners: List<TFTMatchSummonerDto>
)
