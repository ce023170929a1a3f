/*
 * Holds one player's row in a match: summoner, role, champion, kill, death and assist counts,
 * creep stats, multikill, gold, damage and placement. It also carries lists of items and of spell
 * and rune icon strings, all non-null.
 */
package com.solvirex.tacter.tft.lol.data.matchdetails.dtos

import com.solvirex.tacter.tft.lol.data.champions.dtos.LOLMatchChampionDto
import com.solvirex.tacter.tft.lol.data.items.dtos.LOLItemDto
import com.solvirex.tacter.tft.lol.data.summoner.dtos.LOLSummonerDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LOLMatchDetailPlayerDto(
    val summoner: LOLSummonerDto,
    val role: String,
    val champion: LOLMatchChampionDto,
    val kills: Int,
    val deaths: Int,
    val assists: Int,
    val creepScore: Int,
    val creepsPerMinute: Double,
    val maxMultikill: Int,
    val goldEarned: Double,
    val damageInflicted: Double,
    val placement: Int,
    val items: List<LOLItemDto>,
    val spellsIcons: List<String>,
    val runesIcons: List<String>
)
