/*
 * JSON-mapped match champion; championId is a String here, unlike in LOLChampionDto.
 */
package com.solvirex.tacter.tft.lol.data.champions.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LOLMatchChampionDto (
    val championId: String,
    val name: String,
    val level: Int,
    val iconURL: String,
)
