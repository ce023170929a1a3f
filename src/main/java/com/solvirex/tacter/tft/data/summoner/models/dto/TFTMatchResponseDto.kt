/*
 * Wraps the list of match participants carried by one match response.
 */
package com.solvirex.tacter.tft.data.summoner.models.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TFTMatchResponseDto(
    val matches: List<TFTMatchParticipantDto>,
)
