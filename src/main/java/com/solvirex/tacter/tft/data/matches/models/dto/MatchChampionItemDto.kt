/*
 * One item on a champion, with a key and an icon reference, both required.
 */
package com.solvirex.tacter.tft.data.matches.models.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchChampionItemDto(
    val itemPk: String,
    val iconRef: String
)
