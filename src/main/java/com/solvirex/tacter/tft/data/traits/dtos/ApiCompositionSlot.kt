/*
 * Pairs one champion slot with its item references for Moshi JSON serialization.
 */
package com.solvirex.tacter.tft.data.traits.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCompositionSlot(
	val reference: ChampionCompositionSlot,
	val items: List<DorraRioReference>,
)
