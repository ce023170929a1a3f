/*
 * Data holder that pairs a summoner id with that summoner's match list body.
 */
package app.matches

import com.solvirex.tacter.tft.lol.data.matchlist.dtos.LOLSummonerMatchesListBodyDto

data class LOLSummonerMatchBodyDto(
    val summonerId: String,
    val matchesList: LOLSummonerMatchesListBodyDto
)
