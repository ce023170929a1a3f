/*
 * Groups region, summoner info and league entries, and every field is required when read from
 * JSON.
 */
package com.solvirex.tacter.tft.data.summoner.models.dto

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TFTSummonerV2Dto(
        val region: String,
        val summoner: TFTSummonerInfoV2Dto,
        val leagues: List<TFTSummonerLeagueV2Dto>
) : Serializable
