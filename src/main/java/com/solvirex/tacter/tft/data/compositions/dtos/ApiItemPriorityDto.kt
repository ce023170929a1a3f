package com.solvirex.tacter.tft.data.compositions.dtos

import com.solvirex.tacter.tft.data.champions.dtos.ApiChampionDto
import com.squareup.moshi.JsonClass

/**
 * Holds a numeric index with a base item and a combined item, all required; both items share the
 * ApiItemDto type.
 */
@JsonClass(generateAdapter = true)
data class ApiItemPriorityDto(
  val index: Int,
  val baseItem: ApiChampionDto.ApiItemDto,
  val combinedItem: ApiChampionDto.ApiItemDto,
)
