package com.solvirex.tacter.tft.lol.data.matchlist

import app.model.SummonerMatchEntity
import com.solvirex.tacter.tft.lol.model.LOLItem
import com.solvirex.tacter.tft.lol.model.LOLMatchChampion
import com.solvirex.tacter.tft.lol.model.LOLSummonerMatch
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The row LOLMatchRepository stores for a fetched match of [summonerId]: the reverse of the
 * toSummonerMatch read in app.ui.util (same columns; champion, items, spells, runes and players as
 * Moshi JSON; queue as its value, role as its name, which Role.fromValue matches).
 */
fun LOLSummonerMatch.toSummonerMatchEntity(summonerId: String, moshi: Moshi): SummonerMatchEntity {
    val strings = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
    return SummonerMatchEntity(
        id = id,
        summonerId = summonerId,
        isVictory = isVictory,
        placement = placement,
        length = length,
        playedAt = playedAtString,
        type = type.queueValue,
        role = role.name,
        kills = performance.kills,
        deaths = performance.deaths,
        assists = performance.assists,
        creepScore = performance.creepScore,
        creepsPerMinute = performance.creepPerMinute,
        maxMultikill = performance.maxMultiKill,
        goldEarned = performance.goldEarned,
        damageInflicted = performance.damageInflicted,
        playedChampion = moshi.adapter(LOLMatchChampion::class.java).toJson(champion),
        items = moshi.adapter<List<LOLItem>>(Types.newParameterizedType(List::class.java, LOLItem::class.java)).toJson(items),
        spellIcons = strings.toJson(spellsIcons),
        runesIcon = strings.toJson(runesIcons),
        allPlayers = moshi.adapter<List<LOLSummonerMatch.LOLMatchParticipant>>(
            Types.newParameterizedType(List::class.java, LOLSummonerMatch.LOLMatchParticipant::class.java)
        ).toJson(allPlayers),
    )
}
