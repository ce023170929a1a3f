/*
 * Immutable shape of one champion entry in match JSON, including its items; every field is
 * required and non-null.
 */
package com.solvirex.tacter.tft.data.matches.models.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchChampionDto(
    val championPk: String,
    val cost: Int,
    val costColor: String,
    val level: Int,
    val iconRef: String,
    val items: List<MatchChampionItemDto>
)
