/*
 * Wraps the champion slots of a composition in one JSON object.
 */
package com.solvirex.tacter.tft.data.traits.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompositionTraitsRequestBody(
	val champions: List<ApiCompositionSlot>,
)
