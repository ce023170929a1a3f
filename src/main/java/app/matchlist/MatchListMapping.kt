package app.matchlist

import app.lol.model.LOLMatchPerformance
import app.lol.model.QueueType
import com.solvirex.tacter.tft.lol.data.matchlist.dtos.LOLSummonerMatchListResponseDto
import com.solvirex.tacter.tft.lol.model.LOLItem
import com.solvirex.tacter.tft.lol.model.LOLMatchChampion
import com.solvirex.tacter.tft.lol.model.LOLSummonerMatch
import com.solvirex.tacter.tft.lol.model.Role

/**
 * The summoner's LoL matches of a match-list answer, in the answer's order (the cursed match ids
 * are not matches and are left out).
 */
fun LOLSummonerMatchListResponseDto.toMatches(): List<LOLSummonerMatch> = matches.map { match ->
    LOLSummonerMatch(
        id = match.id,
        isVictory = match.isVictory,
        placement = match.placement,
        length = match.length,
        playedAtString = match.playedAt,
        type = QueueType.fromValue(match.type),
        role = Role.fromValue(match.role),
        performance = LOLMatchPerformance(
            kills = match.kills.toDouble(),
            deaths = match.deaths.toDouble(),
            assists = match.assists.toDouble(),
            creepScore = match.creepScore.toDouble(),
            length = match.length,
            creepPerMinute = match.creepsPerMinute,
            maxMultiKill = match.maxMultikill,
            goldEarned = match.goldEarned,
            damageInflicted = match.damageInflicted,
        ),
        champion = match.playedChampion.let { LOLMatchChampion(it.championId, it.name, it.level, it.iconURL) },
        items = match.items.map { LOLItem(it.itemId, it.name, it.iconURL, it.isMythic, it.isTrinket) },
        spellsIcons = match.spellsIcons,
        runesIcons = match.runesIcons,
        allPlayers = match.allPlayers.map { LOLSummonerMatch.LOLMatchParticipant(it.championId, it.iconURL) },
    )
}
