/*
 * Holds one league entry: queue, tier and rank strings, point, win and loss counts, and four
 * status flags, all non-null with no defaults.
 */
package com.solvirex.tacter.tft.lol.data.summoner.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LOLLeagueSummaryDto(
        val queueType: String,
        val tier: String,
        val rank: String,
        val leaguePoints: Int,
        val wins: Int,
        val losses: Int,
        val veteran: Boolean,
        val inactive: Boolean,
        val hotStreak: Boolean,
        val freshBlood: Boolean
)
