/*
 * Holds a login reply: a message, an optional username and a user id.
 */
package com.solvirex.tacter.tft.auth.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponseDto(
    val msg: String,
    val username: String?,
    val userId: String
)
