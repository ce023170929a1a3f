/*
 * Current patch record returned by the API. releasedAt and patchNotesURLKey may be null, and every
 * other field is required.
 */
package com.solvirex.tacter.tft.data.patch

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCurrentPatchDto(
    val patchId: String,
    val patchCode: String,
    val releasedAt: String?,
    val isLive: Boolean,
    val createdAt: String,
    val updatedAt: String,
    val setId: String,
    val nameKey: String,
    val patchNotesURLKey: String?,
)
