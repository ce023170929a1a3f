/*
 * Pairs the champions in a composition with a list of possible champions, and both lists are
 * required and non-null.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.solvirex.tacter.tft.data.champions.dtos.ApiChampionDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCompositionChampionAlternativesDto(
    val championsInComp: List<ApiChampionDto>,
    val possibleChampions: List<ApiChampionDto>,
)
