/*
 * Holds the values shown in a match details header: summoner, region, champion, result, duration,
 * play time and role, with roleName and roleIcon as Ints.
 */
package app.ui.matchstate

import com.solvirex.tacter.tft.lol.model.Role
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion

data class LOLMatchDetailsHeader(
    val summonerIcon: String?,
    val summonerName: String?,
    val region: SummonerRegion?,
    val matchType: Int,
    val championIcon: String?,
    val championName: String?,
    val isVictory: Boolean,
    val duration: String,
    val playedAt: String,
    val role: Role,
    val roleName: Int,
    val roleIcon: Int

    )
