/*
 * Carries a client's platform, paid flag and app version, which are required, plus five optional
 * string fields.
 */
package com.solvirex.tacter.tft.auth.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserIdentifyDto(
    val platform: String,
    val isPaid: Boolean,
    val appVersion: String,
    val lang: String?,
    val country: String?,
    val fcmToken: String?,
    val username: String?,
    val anonymousToken: String?
)
