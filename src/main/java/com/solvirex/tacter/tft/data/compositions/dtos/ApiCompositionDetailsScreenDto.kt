/*
 * Holds a composition's key and its list of detail sections.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCompositionDetailsScreenDto(
    val compositionPk: String,
    val sections: List<ApiCompositionDetailsSectionDto>,
)
