/*
 * Holds a type, an id and string-to-string extra info, mapped to JSON through Moshi.
 */
package com.solvirex.tacter.tft.commons.share

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareImageBodyDtoV2(
    val type: String,
    val id: String,
    val additionalInfo: Map<String, String>,
)
