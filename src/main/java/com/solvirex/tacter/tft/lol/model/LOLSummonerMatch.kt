/*
 * Holds one summoner's result in a single match: outcome, placement, length, queue type, role,
 * champion, items, spell and rune icons, and every participant. Only the nested participant record
 * carries a JSON adapter.
 */
package com.solvirex.tacter.tft.lol.model

import app.lol.model.LOLMatchPerformance
import app.lol.model.QueueType as LOLMatchType
import com.squareup.moshi.JsonClass

data class LOLSummonerMatch(
    val id: String,
    val isVictory: Boolean,
    val placement: Int,
    val length: Double,
    val playedAtString : String,
    val type: LOLMatchType,
    val role: Role,
    val performance: LOLMatchPerformance,
    val champion: LOLMatchChampion,
    val items: List<LOLItem>,
    val spellsIcons: List<String>,
    val runesIcons: List<String>,
    val allPlayers: List<LOLMatchParticipant>,
) {

    @JsonClass(generateAdapter = true)
    data class LOLMatchParticipant(
        val championId: Int,
        val iconUrl: String
    )
}
