/*
 * Immutable shapes for one item read from JSON, with nested parent items of the same type, effect
 * and trait lists, and a shadow flag. Only traits may be null, and isShadow falls back to false
 * when the key is absent.
 */
package com.solvirex.tacter.tft.data.items.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiItemDto(
    val itemId: Int,
    val itemPk: String,
    val name: String,
    val desc: String,
    val iconURL: String,
    val isStakable: Boolean,
    val parents: List<ApiItemDto>,
    val effects: List<ApiEffectDto>,
    val traits: List<ApiTraitDto>?,
    val isShadow : Boolean = false,
) {
    @JsonClass(generateAdapter = true)
    data class ApiEffectDto(
        val name: String,
        val value: String,
        val iconURL: String?,
        val color: String?
    )

    @JsonClass(generateAdapter = true)
    data class ApiTraitDto(
        val traitPk: String,
        val traitId: Int,
        val name: String,
        val iconURL: String,
        val iconName: String
    )
}
