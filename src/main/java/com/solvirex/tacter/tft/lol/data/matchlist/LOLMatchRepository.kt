/*
 * Keeps a summoner's match history in a local store, filled from a remote source, and exposes it
 * as flows. getSummonerMatches sends up to 20 matches not yet stored to the remote source and
 * writes the results through the dao. It reports progress as booleans into a producer scope, like
 * the one fetchNewMatches's channelFlow supplies, and closes that scope when done.
 * observeSummonerMatches reads stored rows back as domain matches, and getMostPlayedChampionIds
 * ranks champions by how often they appear in the stored data.
 */
package com.solvirex.tacter.tft.lol.data.matchlist

import app.matches.LOLSummonerMatchBodyDto
import app.matchlist.MatchLocalDataSource
import app.matchlist.MatchRemoteDataSource
import app.matchlist.NewSummonerMatchesFetcher
import app.state.Outcome
import app.state.Resource
import app.state.cachedResource
import com.solvirex.tacter.tft.lol.data.matchlist.dtos.LOLSummonerMatchesListBodyDto
import com.solvirex.tacter.tft.lol.model.LOLSummonerMatch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.map

class LOLMatchRepository(
    val remoteSource: MatchRemoteDataSource,
    private val localSource: MatchLocalDataSource
) {

    /**
     * Counts each id and keeps the size most frequent. For example, ids [A, B, A, C, A, B] with
     * size 2 count A=3, B=2, C=1 and return [A, B].
     */
    suspend fun getMostPlayedChampionIds(summonerId: String, size: Int) =
        localSource.getAllPlayedChampionIds(summonerId)
            .groupingBy { it }
            .eachCount()
            .toList()
            .sortedWith(compareByDescending { it.second })
            .take(size)
            .map { it.first }

    suspend fun getSummonerMatches(
        matchIds: List<String>,
        summonerId: String,
        channel: ProducerScope<Boolean>
    ) {

        // At most 20 missing matches go out per call, so larger gaps need repeated calls.
        val missingMatchListDtos =
            localSource
                .getMissingMatches(matchIds, summonerId)
                .take(20)

        val summonerMatchesBody =
            LOLSummonerMatchBodyDto(
                summonerId,
                missingMatchListDtos.run(::LOLSummonerMatchesListBodyDto)
            )

        // With nothing missing, no remote request is made and the caller only ever sees false.
        if (missingMatchListDtos.isEmpty()) {
            channel.send(false)
            channel.close()
            return
        }

        // The mapper stores the fetched matches, so they are persisted before Success reaches the
        // collector below.
        cachedResource(
            remoteSource::getSummonerMatches,
            summonerMatchesBody,
            mapper = { matches -> matches.map { match -> match.toSummonerMatchEntity(summonerId, localSource.moshi) }.run { localSource.dao.insertRecentMatches(this) } }
        ).collect {
            // Loading sends true; Success, Idle and Error send false and close the channel,
            // which ends the caller's producer.
            when (it) {
                is Resource.Success, is Resource.Idle, is Resource.Error -> {
                    channel.send(false)
                    channel.close()
                }
                is Resource.Loading -> channel.send(true)
            }
        }
    }

    /** The summoner's new match ids, fetched and stored: true while loading, then false. */
    fun fetchNewMatches(summonerId: String): Flow<Boolean> =
        channelFlow { NewSummonerMatchesFetcher(this@LOLMatchRepository, summonerId)(this) }

    /**
     * For example, page 2 with pageSize 10 observes the first 30 rows.
     */
    suspend fun observeSummonerMatches(
        summonerId: String,
        page: Int,
        pageSize: Int,
    ): Flow<Outcome<List<LOLSummonerMatch>>> =
        localSource.dao
            // Loads every page up to and including the requested one.
            .observeRecentMatches(summonerId, (page + 1) * pageSize)
            .map { it.map { entity -> entity.toSummonerMatch(localSource.moshi) } }
            .map { Outcome.Success(it) }
}
