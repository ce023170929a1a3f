/*
 * Carries a user profile read from JSON; nullable fields may be missing or null, while the others
 * must be present.
 */
package com.solvirex.tacter.tft.sections.profile.models.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileDto(
    val userId: String,
    val username: String?,
    val country: String?,
    val lang: String,
    val isPaid: Boolean,
    val createdAt: String,
    val linkedSummoners: List<String>?,
    val linkedLolSummoners: List<String>?,
)
