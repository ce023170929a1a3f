/*
 * Holds a single non-null msg string, marked for a Moshi JSON adapter.
 */
package com.solvirex.tacter.tft.lol.data.profile.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LOLSummonerProfileResponseDto(
        val msg: String
)
