/*
 * Converts match players and teams between model objects and flat records, writing the champion
 * and lists as Moshi JSON text on the way out and parsing them back on the way in. The records
 * keep only ids and plain values, so the reverse functions need the Summoner and the team's
 * players passed in, and players must be rebuilt before toTeamModel can be called.
 */
package app.match

import com.solvirex.tacter.tft.lol.model.LOLItem
import com.solvirex.tacter.tft.lol.model.LOLMatchChampion
import com.solvirex.tacter.tft.lol.model.Origin
import com.solvirex.tacter.tft.lol.model.Role
import com.squareup.moshi.Moshi
import app.lol.model.LOLMatchDetailPlayer
import app.lol.model.MatchTeam
import app.lol.model.Summoner
import extensions.mapEach
import com.squareup.moshi.Types
import app.ui.util.roundTo

// --- Players ---
fun LOLMatchDetailPlayer.toPlayerDbo(
    matchId: String,
    team: String,
    moshi: Moshi
): LOLMatchDetailPlayerDbo {
    // Generic type arguments are erased at runtime, so Moshi needs this explicit List<LOLItem>
    // type to build the items adapter.
    val itemType = Types.newParameterizedType(List::class.java, LOLItem::class.java)
    // Reused for both spells and runes, since both are List<String>.
    val spellType = Types.newParameterizedType(List::class.java, String::class.java)

    return LOLMatchDetailPlayerDbo(
        matchId = matchId,
        team = team,
        summonerId = summoner.id,
        role = role.value,
        champion = moshi.adapter(LOLMatchChampion::class.java).toJson(champion),
        kills = kills,
        deaths = deaths,
        assists = assists,
        creepScore = creepScore,
        creepsPerMinute = creepsPerMinute,
        maxMultikill = maxMultikill,
        goldEarned = goldEarned,
        damageInflicted = damageInflicted,
        placement = placement,
        items = moshi.adapter<List<LOLItem>>(itemType).toJson(items),
        spellsIcons = moshi.adapter<List<String>>(spellType).toJson(spellsIcons),
        runesIcons = moshi.adapter<List<String>>(spellType).toJson(runesIcons)
    )
}

/**
 * Inverse of toPlayerDbo; matchId and team are dropped, and the caller supplies the Summoner
 * because the record holds only its id.
 */
fun LOLMatchDetailPlayerDbo.toPlayerModel(
    summoner: Summoner,
    moshi: Moshi
): LOLMatchDetailPlayer {
    val itemType = Types.newParameterizedType(List::class.java, LOLItem::class.java)
    val spellType = Types.newParameterizedType(List::class.java, String::class.java)

    // Lists fall back to empty when the JSON parses to null, but a null champion throws at the !!.
    // Gold and damage come out scaled, so 12345 stored gold becomes 12.3; toPlayerDbo writes gold
    // unscaled, so converting such a model back would store 12.3.
    return LOLMatchDetailPlayer(
        summoner = summoner,
        role = Role.fromValue(role),
        champion = moshi.adapter(LOLMatchChampion::class.java).fromJson(champion)!!,
        kills = kills,
        deaths = deaths,
        assists = assists,
        creepScore = creepScore,
        creepsPerMinute = creepsPerMinute,
        maxMultikill = maxMultikill,
        // Gold and damage are shown in thousands, rounded to one decimal
        goldEarned = roundTo(goldEarned / 1000, 1),
        damageInflicted = roundTo(damageInflicted / 1000, 1),
        placement = placement,
        items = moshi.adapter<List<LOLItem>>(itemType).fromJson(items) ?: emptyList(),
        spellsIcons = moshi.adapter<List<String>>(spellType).fromJson(spellsIcons) ?: emptyList(),
        runesIcons = moshi.adapter<List<String>>(spellType).fromJson(runesIcons) ?: emptyList()
    )
}

// --- Teams ---
fun MatchTeam.toTeamDbo(
    matchId: String,
    teamType: String,
    moshi: Moshi
): LOLMatchTeamDbo {
    // One String-list type serves both bans and dragon names.
    val stringListType = Types.newParameterizedType(List::class.java, String::class.java)

    // Dragons are stored as name strings, so Origin.fromName in toTeamModel must accept every name
    // written here.
    return LOLMatchTeamDbo(
        matchId = matchId,
        teamType = teamType,
        bans = moshi.adapter<List<String>>(stringListType).toJson(bans),
        winner = winner,
        dragonsKilled = moshi.adapter<List<String>>(stringListType).toJson(dragonsKilled.mapEach { it.name }),
        baronsKilled = baronsKilled,
        turretsDown = turretsDown,
        inhibitorsDown = inhibitorsDown,
        totalKills = totalKills,
        goldEarned = goldEarned
    )
}

/**
 * Inverse of toTeamDbo; players come from the caller, and team goldEarned passes through unscaled,
 * unlike the player totals.
 */
fun LOLMatchTeamDbo.toTeamModel(
    players: List<LOLMatchDetailPlayer>,
    moshi: Moshi
): MatchTeam {
    val stringListType = Types.newParameterizedType(List::class.java, String::class.java)

    // matchId and teamType are not carried into MatchTeam.
    return MatchTeam(
        bans = moshi.adapter<List<String>>(stringListType).fromJson(bans) ?: emptyList(),
        winner = winner,
        dragonsKilled = (moshi.adapter<List<String>>(stringListType).fromJson(dragonsKilled) ?: emptyList())
            .mapEach { Origin.fromName(it) },
        baronsKilled = baronsKilled,
        turretsDown = turretsDown,
        inhibitorsDown = inhibitorsDown,
        totalKills = totalKills,
        goldEarned = goldEarned,
        players = players
    )
}
