package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonClass

/**
 * Holds paging and filter values sent as one object; only category may be null, and the three
 * string lists must be present even when empty.
 */
@JsonClass(generateAdapter = true)
data class GetFilteredGuidesRequestBody(
  val page: Int,
  val pageSize: Int,
  val category: String?,
  val onlyFeatured: Boolean,
  val champions: List<String>,
  val items: List<String>,
  val traits: List<String>,
)
