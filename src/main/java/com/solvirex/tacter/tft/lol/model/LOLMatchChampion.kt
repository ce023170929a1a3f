/*
 * Champion entry with four required fields, mapped to JSON by Moshi.
 */
package com.solvirex.tacter.tft.lol.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LOLMatchChampion(
    val pk: String,
    val name: String,
    val level: Int,
    val iconUrl: String
)
