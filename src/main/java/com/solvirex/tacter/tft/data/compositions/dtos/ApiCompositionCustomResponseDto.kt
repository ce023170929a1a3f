/*
 * Declares the response shape for a custom composition, with Moshi generating its adapter;
 * non-null properties must be present in the JSON, while nullable ones such as author and tierId
 * may be null.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.solvirex.tacter.tft.model.RollingStrategy
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCompositionCustomResponseDto(
    val compositionPk: String,
    val compositionId: Int,
    val author: String?,
    val rollingStrategy: RollingStrategy?,
    val guideUrl: String?,
    val name: String,
    val description: String?,
    val howToPlay: String?,
    val createdAt: String,
    val updatedAt: String,
    val patchId: String,
    val tierId: String?,
    val layoutRef: String?,
    val chosenTraitPk: String?,
    val creator: String
)
