/*
 * Describes one match played by a summoner as Moshi reads it from JSON. It covers outcome,
 * placement, duration, the played-at text, combat and farming stats, the champion played, items,
 * spell and rune icon strings, and the participant list. Every property is non-null, so a missing
 * or null JSON key fails parsing.
 */
package com.solvirex.tacter.tft.lol.data.matchlist.dtos

import com.solvirex.tacter.tft.lol.data.champions.dtos.LOLMatchChampionDto
import com.solvirex.tacter.tft.lol.data.items.dtos.LOLItemDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LOLSummonerMatchDto(
    val id: String,
    val isVictory: Boolean,
    val placement: Int,
    val length: Double,
    val playedAt: String,
    val type: String,
    val role: String,
    val kills: Int,
    val deaths: Int,
    val assists: Int,
    val creepScore: Int,
    val creepsPerMinute: Double,
    val maxMultikill: Int,
    val goldEarned: Double,
    val damageInflicted: Double,
    val playedChampion: LOLMatchChampionDto,
    val items: List<LOLItemDto>,
    val spellsIcons: List<String>,
    val runesIcons: List<String>,
    val allPlayers: List<LOLMatchParticipantDto>,
) {
    @JsonClass(generateAdapter = true)
    data class LOLMatchParticipantDto(
        val championId: Int,
        val iconURL: String,
    )
}
