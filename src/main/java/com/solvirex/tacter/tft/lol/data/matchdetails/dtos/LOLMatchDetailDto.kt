/*
 * Holds one match's id, type, playedAt string, length and blue and red teams, all non-null.
 */
package com.solvirex.tacter.tft.lol.data.matchdetails.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LOLMatchDetailDto(
    val matchId: String,
    val type: String,
    val playedAt: String,
    val length: Double,
    val blueTeam: LOLMatchTeamDto,
    val redTeam: LOLMatchTeamDto
)
