package com.solvirex.tacter.tft.data.compositions.dtos

import com.solvirex.tacter.tft.data.champions.dtos.ApiChampionDto
import com.squareup.moshi.JsonClass

/**
 * Pairs a champion with a list of items for it; both fields are required and non-null, though the
 * list may be empty.
 */
@JsonClass(generateAdapter = true)
data class ApiItemAlternativesForChampionDto(
  val champion: ApiChampionDto,
  val items: List<ApiChampionDto.ApiItemDto>,
)
