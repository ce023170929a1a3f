/*
 * Identifies a champion in a composition by key and numeric id.
 */
package com.solvirex.tacter.tft.data.traits.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChampionCompositionSlot(val championPk: String, val championId: Long)
