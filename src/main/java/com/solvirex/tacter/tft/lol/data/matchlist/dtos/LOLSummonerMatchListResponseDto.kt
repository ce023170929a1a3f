/*
 * Top-level response holding the match list plus a list of cursedMatches strings.
 */
package com.solvirex.tacter.tft.lol.data.matchlist.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LOLSummonerMatchListResponseDto(
    val cursedMatches: List<String>,
    val matches: List<LOLSummonerMatchDto>
)
