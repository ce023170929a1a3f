/*
 * Immutable item record with five required fields, serialized to JSON through Moshi.
 */
package com.solvirex.tacter.tft.lol.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LOLItem(
    val itemId: String,
    val name: String,
    val iconUrl: String,
    val isMythic: Boolean,
    val isTrinket: Boolean
)
