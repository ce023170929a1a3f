/*
 * JSON-mapped champion record: patch, numeric id, name and icon URL and name.
 */
package com.solvirex.tacter.tft.lol.data.champions.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LOLChampionDto (
    val patch: String,
    val championId: Int,
    val name: String,
    val iconURL: String,
    val iconName: String,
)
