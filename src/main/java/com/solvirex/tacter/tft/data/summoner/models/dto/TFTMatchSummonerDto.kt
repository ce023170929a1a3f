/*
 * Holds a summoner's account identifiers, profile details, league entries and region; only
 * lastCheckedAt may be null.
 */
package com.solvirex.tacter.tft.data.summoner.models.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TFTMatchSummonerDto(
    val accountId: String,
    val leagues: List<TFTSummonerLeagueV2Dto>,
    val profileIconUrl: String,
    val puuid: String,
    val summonerId: String,
    val summonerLevel: Int,
    val summonerName: String,
    val lastCheckedAt: String?,
    val region: String
)
