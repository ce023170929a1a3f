package app.match.network

import app.ads.util.toDomainComposition
import app.ads.util.toStoredComposition
import app.match.entity.MatchParticipant
import app.summoner.SummonerLocalDataSourceV2Impl
import app.summoner.SummonersDao
import app.tft.TFTMatch as TftMatch
import com.squareup.moshi.Moshi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import tft.db.TftMatchDbo

/**
 * A TFT match in the app database: the match row, its participations (one per player, keyed by
 * the player's puuid) and the players' summoners.
 */
class MatchDetailsLocalDataSource(
    internal val dao: SummonersDao,
    val moshi: Moshi,
) {

    /** Stores the match, each participation under its player's puuid, and the match's summoners. */
    suspend fun saveMatch(match: TftMatch) {
        val puuids = match.summoners.associate { it.summoner.summonerId to it.summoner.puuid }
        dao.addMatchDetails(
            TftMatchDbo(
                matchId = match.matchId,
                playedAt = match.playedAt,
                gameLength = match.gameLength,
                participantPuuids = puuids.values.joinToString(","),
                queueType = match.queueType,
            ),
            match.participants.mapNotNull { participant ->
                puuids[participant.summonerId]?.let { participant.toStoredComposition(it, moshi) }
            },
            match.summoners,
        )
    }

    /**
     * The stored participations of the match by the given summoners, each with its summoner;
     * emits again whenever the rows change.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeMatch(matchId: String, summonerIds: List<String>): Flow<List<MatchParticipant>> {
        val summoners = SummonerLocalDataSourceV2Impl(dao).findSummonersById(summonerIds)
        return summoners.flatMapLatest { stored ->
            dao.observeParticipantsFor(stored.map { it.summoner.puuid }, matchId)
                .combine(summoners) { participations, latest ->
                    participations.map { dbo ->
                        val participant = dbo.toDomainComposition(moshi, emptyList())
                        MatchParticipant(
                            participant = participant,
                            summoner = latest.firstOrNull { it.summoner.summonerId == participant.summonerId },
                        )
                    }
                }
        }
    }
}
