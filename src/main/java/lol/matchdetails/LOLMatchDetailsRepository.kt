/*
 * Builds a live view of one stored match by combining its match row, teams and participants from
 * the DAO. Each participant is paired with its summoner from the local data source.
 * MatchDetailsFlow then wraps every result, so each emission arrives as Outcome.Success.
 */
package lol.matchdetails

import app.lol.model.LOLMatchDetail
import app.lol.model.QueueType
import app.match.toPlayerModel
import app.match.toTeamModel
import app.state.Outcome
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

class LOLMatchDetailsRepository @Inject constructor(
    val remoteDataSource: LOLMatchDetailsRemoteDataSource,
    val localDataSource: LOLMatchDetailsLocalDataSource
) {

    suspend fun observeMatchDetails(
        id: String,
    ): Flow<Outcome<LOLMatchDetail?>> {
        // combine emits only after all three DAO streams have emitted once, then again whenever
        // any of them changes.
        val flow = combine(
            localDataSource.dao.observeMatchDetails(id),
            localDataSource.dao.observeTeams(id),
            localDataSource.dao.observeParticipants(id)

        ) { matchDetailsDbo, teams, participants ->
            val blueTeam = teams.find {
                // Teams and participants are matched on the literal strings "blueTeam" and
                // "redTeam", so a participant with any other team value is left out.
                it.teamType == "blueTeam"
            }?.let { team ->
                val participantsBlue = participants.filter { it.team == "blueTeam" }.map { player ->
                    player.toPlayerModel(
                        localDataSource.findSummonerById(player.summonerId).first()!!, localDataSource.moshi)
                }
                // Each summoner was read with first(), a single snapshot. A later change to a
                // summoner alone therefore triggers no new emission.
                team.toTeamModel(participantsBlue, localDataSource.moshi)

            }

            val redTeam = teams.find {
                it.teamType == "redTeam"
            }?.let { team ->
                val participantsRed = participants.filter { it.team == "redTeam" }.map { player ->
                    player.toPlayerModel(
                        localDataSource.findSummonerById(player.summonerId).first()!!, localDataSource.moshi)
                }
                team.toTeamModel(participantsRed, localDataSource.moshi)

            }
            // If the match row or either team is missing, the emission is null rather than a
            // partial match.
            if (blueTeam != null && redTeam != null && matchDetailsDbo != null) {
                LOLMatchDetail(
                    matchId = matchDetailsDbo.matchId,
                    type = QueueType.fromValue(matchDetailsDbo.type),
                    playedAt = matchDetailsDbo.playedAt,
                    length = matchDetailsDbo.length,
                    blueTeam = blueTeam,
                    redTeam = redTeam
                )
            } else null
        }
        return MatchDetailsFlow(flow)
    }

}
