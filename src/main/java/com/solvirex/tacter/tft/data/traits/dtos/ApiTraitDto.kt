/*
 * Holds one trait decoded from JSON by a Moshi-generated adapter.
 */
package com.solvirex.tacter.tft.data.traits.dtos

import com.solvirex.tacter.tft.model.TraitEffect
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiTraitDto(
	val traitPk: String,
	val traitId: Long,
	val name: String,
	val desc: String?,
	val type: String,
	val iconURL: String,
	val effects: List<TraitEffect>,
)
