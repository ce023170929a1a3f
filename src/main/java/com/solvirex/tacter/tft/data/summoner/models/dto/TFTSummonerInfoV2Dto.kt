/*
 * Carries a summoner's identifiers, name, level and icon, with optional lastCheckedAt;
 * Serializable, so it can pass through Java serialization.
 */
package com.solvirex.tacter.tft.data.summoner.models.dto

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TFTSummonerInfoV2Dto(
    val accountId: String,
    val summonerId: String,
    val puuid: String,
    val profileIconUrl: String,
    val summonerName: String,
    val summonerLevel: Int,
    val lastCheckedAt: String?,
) : Serializable
