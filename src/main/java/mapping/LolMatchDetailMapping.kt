package mapping

import app.ads.util.toSummonerModel
import app.lol.model.LOLMatchDetail
import app.lol.model.LOLMatchDetailPlayer
import app.lol.model.LOLMatchTeam
import app.lol.model.QueueType
import com.solvirex.tacter.tft.lol.data.matchdetails.dtos.LOLMatchDetailDto
import com.solvirex.tacter.tft.lol.data.matchdetails.dtos.LOLMatchDetailPlayerDto
import com.solvirex.tacter.tft.lol.data.matchdetails.dtos.LOLMatchTeamDto
import com.solvirex.tacter.tft.lol.model.LOLItem
import com.solvirex.tacter.tft.lol.model.LOLMatchChampion
import com.solvirex.tacter.tft.lol.model.Origin
import com.solvirex.tacter.tft.lol.model.Role

/**
 * The LoL match of the response: queue through QueueType.fromValue, both teams with their
 * players in the response's order.
 */
fun LOLMatchDetailDto.toLolMatchDetail(): LOLMatchDetail = LOLMatchDetail(
    matchId = matchId,
    type = QueueType.fromValue(type),
    playedAt = playedAt,
    length = length,
    blueTeam = blueTeam.toLolMatchTeam(),
    redTeam = redTeam.toLolMatchTeam(),
)

/**
 * Dragons by name through Origin.fromName.
 */
fun LOLMatchTeamDto.toLolMatchTeam(): LOLMatchTeam = LOLMatchTeam(
    bans = bans,
    winner = winner,
    dragonsKilled = dragonsKilled.map { Origin.fromName(it) },
    baronsKilled = baronsKilled,
    turretsDown = turretsDown,
    inhibitorsDown = inhibitorsDown,
    totalKills = totalKills,
    goldEarned = goldEarned,
    players = players.map { it.toLolMatchDetailPlayer() },
)

/**
 * One player of a team: the summoner through toSummonerModel, the role through Role.fromValue.
 */
fun LOLMatchDetailPlayerDto.toLolMatchDetailPlayer(): LOLMatchDetailPlayer = LOLMatchDetailPlayer(
    summoner = summoner.toSummonerModel(),
    role = Role.fromValue(role),
    champion = LOLMatchChampion(champion.championId, champion.name, champion.level, champion.iconURL),
    kills = kills,
    deaths = deaths,
    assists = assists,
    creepScore = creepScore,
    creepsPerMinute = creepsPerMinute,
    maxMultikill = maxMultikill,
    goldEarned = goldEarned,
    damageInflicted = damageInflicted,
    placement = placement,
    items = items.map { LOLItem(it.itemId, it.name, it.iconURL, it.isMythic, it.isTrinket) },
    spellsIcons = spellsIcons,
    runesIcons = runesIcons,
)
