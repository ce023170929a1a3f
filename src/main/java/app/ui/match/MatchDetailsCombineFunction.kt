/*
 * Turns a match-details Outcome and the current summoner into a MatchDetailsState for the match
 * screen. A failed outcome becomes Error, and a successful outcome with no data becomes null. The
 * summoner is found in the blue team first, then the red team, to fill the header. Both teams'
 * totals feed the performance block. Blue players are paired with red players by role to build
 * matchups, each scaled against the highest damage in the match. The viewModel passed to the
 * constructor is never read here.
 */
package app.ui.match

import android.text.format.DateUtils
import app.lol.model.LOLMatchDetail as LolMatchDetails
import app.lol.model.Summoner
import app.lol.model.gameModeName
import app.lol.model.roleIcon
import app.lol.model.roleName
import app.state.Outcome
import app.ui.matchstate.LOLMatchDetailsHeader as LolMatchDetailsHeader
import app.ui.matchstate.LOLMatchDetailsMatchup as LolMatchDetailsMatchup
import app.ui.matchstate.LOLMatchDetailsPerformance as LolMatchDetailsPerformance
import app.ui.matchstate.LOLMatchDetailsTeamPerformance as LolMatchDetailsTeamPerformance
import app.ui.util.roundTo
import app.ui.match.LolMatchDetailsViewModel as LOLMatchDetailsViewModel
import com.solvirex.tacter.tft.lol.model.Role
import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal class MatchDetailsCombineFunction(private val viewModel: LOLMatchDetailsViewModel) :
    Function2<Outcome<LolMatchDetails?>, Summoner?, LOLMatchDetailsViewModel.MatchDetailsState?> {

    override fun invoke(matchDetails: Outcome<LolMatchDetails?>, summoner: Summoner?): LOLMatchDetailsViewModel.MatchDetailsState? {
        val matchDetail = when (matchDetails) {
            is Outcome.Success -> matchDetails.data ?: return null
            is Outcome.Failure -> return LOLMatchDetailsViewModel.MatchDetailsState.Error
        }
        
        // Blue is searched before red, so the champion comes from whichever team holds the
        // summoner, or is null if neither team does.
        val champion = matchDetail.blueTeam.players.find { it.summoner.id == summoner?.id }?.champion
            ?: matchDetail.redTeam.players.find { it.summoner.id == summoner?.id }?.champion
        
        // The summoner's own team is the one whose players contain them
        val playerTeam = if (matchDetail.blueTeam.players.find { it.summoner.id == summoner?.id } != null) {
            matchDetail.blueTeam
        } else {
            // Red is also chosen when the summoner is in neither team, so isVictory then shows
            // red's winner flag.
            matchDetail.redTeam
        }
        val player = playerTeam.players.find { it.summoner.id == summoner?.id }
        
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        // LocalDate.parse keeps only the date part of playedAt. A string that doesn't match the
        // pattern, with its literal T and Z, throws DateTimeParseException, and nothing here
        // catches it.
        val date = LocalDate.parse(matchDetail.playedAt, formatter)
        // MMM prints the month as an abbreviated name in the default locale.
        val dateFormatter = DateTimeFormatter.ofPattern("dd-MMM-yyyy")
        
        val header = LolMatchDetailsHeader(
            summonerIcon = summoner?.profileIconUrl,
            summonerName = summoner?.name,
            region = summoner?.region,
            matchType = matchDetail.type.gameModeName,
            championIcon = champion?.iconUrl,
            championName = champion?.name,
            isVictory = playerTeam.winner,
            duration = DateUtils.formatElapsedTime(matchDetail.length.toLong()),
            playedAt = date.format(dateFormatter),
            role = player?.role ?: Role.NO_ROLE,
            roleName = player?.role?.roleName ?: Role.NO_ROLE.roleName,
            roleIcon = player?.role?.roleIcon ?: Role.NO_ROLE.roleIcon
        )
        
        val blueTeamNotable = LolMatchDetailsTeamPerformance(
            teamKills = matchDetail.blueTeam.totalKills,
            inhibitorsDown = matchDetail.blueTeam.inhibitorsDown,
            baronsKilled = matchDetail.blueTeam.baronsKilled,
            turretsDown = matchDetail.blueTeam.turretsDown,
            dragonsKilled = matchDetail.blueTeam.dragonsKilled.size,
            goldEarned = roundTo(matchDetail.blueTeam.goldEarned / 1000.0, 1),
            bans = matchDetail.blueTeam.bans
        )
        
        val redTeamNotable = LolMatchDetailsTeamPerformance(
            teamKills = matchDetail.redTeam.totalKills,
            inhibitorsDown = matchDetail.redTeam.inhibitorsDown,
            baronsKilled = matchDetail.redTeam.baronsKilled,
            turretsDown = matchDetail.redTeam.turretsDown,
            dragonsKilled = matchDetail.redTeam.dragonsKilled.size,
            goldEarned = roundTo(matchDetail.redTeam.goldEarned / 1000.0, 1),
            bans = matchDetail.redTeam.bans
        )
        
        // The highest damage dealt by any single player across both teams, or 0.0 when both teams
        // are empty. Every matchup gets this value as a shared scale.
        val maxTeamDmg = maxOf(
            matchDetail.blueTeam.players.maxOfOrNull { it.damageInflicted } ?: 0.0,
            matchDetail.redTeam.players.maxOfOrNull { it.damageInflicted } ?: 0.0
        )
        
        // A mutable copy lets each red player be paired at most once. Removing a paired player
        // sends a second blue player with the same role to the next red player with that role, and
        // red players left unpaired are dropped.
        var redPlayers = matchDetail.redTeam.players.toMutableList()
        // The Error state is returned when no unpaired red player has the blue player's
        // role.
        val matchups = matchDetail.blueTeam.players.map { bluePlayer ->
            val redPlayer = redPlayers.firstOrNull { it.role == bluePlayer.role }
                ?.also { redPlayers.remove(it) } ?: return LOLMatchDetailsViewModel.MatchDetailsState.Error
            LolMatchDetailsMatchup(bluePlayer, redPlayer, maxTeamDmg)
        }.sortedWith(MatchUpOrderComparator<LolMatchDetailsMatchup>())
        
        return (LOLMatchDetailsViewModel.MatchDetailsState.Content(
            header,
            LolMatchDetailsPerformance(blueTeamNotable, redTeamNotable),
            matchups
        ))
    }
}
