/*
 * Converts a LoL match in both directions, between the model the screens use and the row the
 * database stores. Scalar fields map column to column. Nested values (champion, items, spell and
 * rune icons, participants) travel as Moshi JSON strings. The queue and role enums are stored as
 * their value and name and restored through fromValue.
 */
package com.solvirex.tacter.tft.lol.data.matchlist

import app.lol.model.LOLMatchPerformance
import app.lol.model.QueueType
import app.model.SummonerMatchEntity
import com.solvirex.tacter.tft.lol.model.LOLItem
import com.solvirex.tacter.tft.lol.model.LOLMatchChampion
import com.solvirex.tacter.tft.lol.model.LOLSummonerMatch
import com.solvirex.tacter.tft.lol.model.Role
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The row LOLMatchRepository stores for a fetched match of [summonerId]: the reverse of
 * toSummonerMatch below (same columns; champion, items, spells, runes and players as Moshi JSON;
 * queue as its value, role as its name, which Role.fromValue matches).
 */
fun LOLSummonerMatch.toSummonerMatchEntity(summonerId: String, moshi: Moshi): SummonerMatchEntity {
    // A single String-list adapter serves both the spell-icon column and the rune-icon column.
    val strings = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
    // The performance is flattened into its own columns. Every nested value is serialized with an
    // adapter built on each call, and an empty list is written as the JSON text [] and read back
    // as an empty list.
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

/**
 * A stored match row as the LOLSummonerMatch the screens read (the same mapping the decompiled
 * app.ui.util.AppUtils.toSummonerMatch does): a missing champion fails, missing lists are empty.
 */
fun SummonerMatchEntity.toSummonerMatch(moshi: Moshi): LOLSummonerMatch {
    // Same String-list adapter shape as the writer, again shared by the spell and rune columns.
    val strings = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
    // fromJson returns null when a column holds the JSON literal null, so each list falls back to
    // empty; for example, items stored as null come back as emptyList(). The champion has no
    // fallback, so requireNotNull throws IllegalArgumentException. Malformed JSON makes Moshi
    // throw instead of returning null. LOLMatchPerformance is rebuilt from the flat columns, with
    // the row's match length as its fifth argument.
    return LOLSummonerMatch(
        id = id,
        isVictory = isVictory,
        placement = placement,
        length = length,
        playedAtString = playedAt,
        type = QueueType.fromValue(type),
        role = Role.fromValue(role),
        performance = LOLMatchPerformance(kills, deaths, assists, creepScore, length, creepsPerMinute, maxMultikill, goldEarned, damageInflicted),
        champion = requireNotNull(moshi.adapter(LOLMatchChampion::class.java).fromJson(playedChampion)),
        items = moshi.adapter<List<LOLItem>>(Types.newParameterizedType(List::class.java, LOLItem::class.java)).fromJson(items) ?: emptyList(),
        spellsIcons = strings.fromJson(spellIcons) ?: emptyList(),
        runesIcons = strings.fromJson(runesIcon) ?: emptyList(),
        allPlayers = moshi.adapter<List<LOLSummonerMatch.LOLMatchParticipant>>(
            Types.newParameterizedType(List::class.java, LOLSummonerMatch.LOLMatchParticipant::class.java)
        ).fromJson(allPlayers) ?: emptyList(),
    )
}
