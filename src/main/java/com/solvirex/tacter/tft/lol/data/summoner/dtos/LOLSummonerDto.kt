/*
 * Describes one summoner with level, league entries and region; lastCheckedAt may be null, and
 * isFavorite defaults to false when a caller omits it.
 */
package com.solvirex.tacter.tft.lol.data.summoner.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LOLSummonerDto (
        val summonerId: String,
        val accountId: String,
        val name: String,
        val profileIconUrl: String,
        val summonerLevel: Int,
        val leagues: List<LOLLeagueSummaryDto>,
        val region: String,
        val lastCheckedAt: String?,
        val isFavorite: Boolean = false
)
