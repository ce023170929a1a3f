/*
 * Holds one item's id, name, icon URL and two boolean flags, all non-null.
 */
package com.solvirex.tacter.tft.lol.data.items.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LOLItemDto(
    val itemId: String,
    val name: String,
    val iconURL: String,
    val isMythic: Boolean,
    val isTrinket: Boolean
)
