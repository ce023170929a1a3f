/*
 * Describes a custom composition for JSON through Moshi. It holds a patch id, a name, an optional
 * chosen trait and how-to-play text, champion entries each with item strings, and optional boards
 * that place champions at numbered positions.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCompositionCustomDto(
    val compositionPk: String? = null,
    val patchId: String,
    val name: String,
    val chosenTraitPk: String?,
    val howToPlay: String?,
    val composition: List<ApiCompositionDto>,
    val boards: List<ApiBoardDto>?,
) {
    @JsonClass(generateAdapter = true)
    data class ApiCompositionDto(
        val championPk: String,
        val items: List<String>,
    )

    @JsonClass(generateAdapter = true)
    data class ApiBoardDto(
        val positioning: List<ApiBoardPositioningDto>,
    )

    @JsonClass(generateAdapter = true)
    data class ApiBoardPositioningDto(
        val champion: ApiBoardChampionDto,
        val position: ApiBoardPositionDto,
    )

    @JsonClass(generateAdapter = true)
    data class ApiBoardChampionDto(
        val championPk: String,
    )

    @JsonClass(generateAdapter = true)
    data class ApiBoardPositionDto(
        val label: Int,
    )
}
