/*
 * Holds queueType, tier, rank, leaguePoints, wins and losses. Its JSON adapter rejects any field
 * that is missing or null.
 */
package com.solvirex.tacter.tft.data.summoner.models.dto

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TFTSummonerLeagueV2Dto(
        val queueType: String,
        val tier: String,
        val rank: String,
        val leaguePoints: Int,
        val wins: Int,
        val losses: Int,
) : Serializable
