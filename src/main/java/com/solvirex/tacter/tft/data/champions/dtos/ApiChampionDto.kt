/*
 * Holds one champion as read from the API, with nested trait and item records; Moshi builds it
 * through a generated adapter, and every field except level, which defaults to null, must be
 * present.
 */
package com.solvirex.tacter.tft.data.champions.dtos

import com.solvirex.tacter.tft.model.Tier
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiChampionDto(
    val championPk: String,
    val championId: Long,
    val name: String,
    val cost: Int,
    val costColor: String,
    val level: Int? = null,
    val iconURL: String,
    val tier: Tier,
    val traits: List<ApiTraitDto>,
    val items: List<ApiItemDto>,
) {
    @JsonClass(generateAdapter = true)
    data class ApiTraitDto(
        val traitId: Long,
        val traitPk: String,
        val name: String,
        val iconURL: String,
    )

    /**
     * from is a list of this same type, so items can nest to any depth.
     */
    @JsonClass(generateAdapter = true)
    data class ApiItemDto(
        val itemPk: String,
        val itemId: Long,
        val name: String,
        val iconURL: String,
        val iconName: String?,
        val traits: List<ApiTraitDto>?,
        val from: List<ApiItemDto>?,
    )
}
