/*
 * Holds one team's result within a match, including its players. The JsonClass annotation has
 * Moshi use LOLMatchTeamDtoJsonAdapter for this type.
 */
package com.solvirex.tacter.tft.lol.data.matchdetails.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LOLMatchTeamDto(
    val bans: List<String>,
    val winner: Boolean,
    val dragonsKilled: List<String>,
    val baronsKilled: Int,
    val turretsDown: Int,
    val inhibitorsDown: Int,
    val totalKills: Int,
    val goldEarned: Double,
    val players: List<LOLMatchDetailPlayerDto>
)
