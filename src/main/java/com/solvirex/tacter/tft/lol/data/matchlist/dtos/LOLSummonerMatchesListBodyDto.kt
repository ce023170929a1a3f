/*
 * Holds the match ids as a list of strings, marked for a Moshi JSON adapter.
 */
package com.solvirex.tacter.tft.lol.data.matchlist.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LOLSummonerMatchesListBodyDto(
        val matchIds: List<String>
)
