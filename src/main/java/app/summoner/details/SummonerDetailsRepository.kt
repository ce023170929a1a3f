/*
 * Keeps a summoner's match data in step between a remote match API and local stores. New match IDs
 * are fetched with a retrying call, inserted locally with a timestamp, and then details for up to
 * twenty incomplete matches are requested through networkBoundResource and saved. Paged match
 * lists are observed from the local source and mapped into MatchSummary values. Favorite status is
 * read or observed from the summoner local source. The fetching paths return a flow that emits
 * only Idle when there is nothing to fetch.
 */
package app.summoner.details

import android.text.format.DateUtils
import app.auth2.AuthManager
import app.auth2.FirebaseAuthManager
import app.auth2.SignInResult
import app.matches2.MatchListFlow
import app.matches2.MatchesLocalDataSource
import app.matches2.MatchesRemoteDataSourceV2
import app.matches2.getSummonerMatchParticipants
import app.profile.UserProfile
import app.result.toResult
import app.state.ApiResponse
import app.state.Outcome
import app.state.Resource2
import app.state.networkBoundResource
import app.summoner.SummonerLocalDataSource
import app.summoner.SummonerNetworkDataSourceV2
import app.tft.TFTMatchParticipant as TftMatchParticipant
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import matchdata.MatchSummary
import matchdata.SummonerMatchesData
import tft.db.TftMatchListDbo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.math.min

class SummonerDetailsRepository(
    internal val matchDao: SummonerLocalDataSource,
    internal val profileApi: SummonerNetworkDataSourceV2,
    private val matchApi: MatchesRemoteDataSourceV2,
    private val matchRepository: MatchesLocalDataSource,
    private val authTokenProvider: AuthManager,
) {

    suspend fun getNewSummonerMatches(
        summonerId: String,
        puuid: String,
        forceRefresh: Boolean = false,
        retryDelay: Long = 1000L,
        maxDelay: Long = 20_000L
    ): Flow<Resource2<List<TftMatchParticipant>>> {
        // Requests the summoner's match IDs, passing null for both extra arguments.
        val shouldFetchNow =
            matchApi.matchest(
                summonerId,
                null, null
            )

        // On success, an empty ID list produces an Idle flow and a non-empty one is saved. On
        // failure the call waits retryDelay and then falls through to the retry below.
        when (shouldFetchNow) {
            is ApiResponse.Success -> {
                if (shouldFetchNow.data.isEmpty()) {
                    return flow {
                        emit(Resource2.Idle)
                    }
                }
                return saveNewMatches(shouldFetchNow.data, summonerId, puuid)
            }
            is ApiResponse.Failure -> delay(retryDelay)
        }

        // Retry with a doubled delay, capped at maxDelay
        val newDelay = min(
            retryDelay * 2,
            maxDelay
        )
        // The retry recurses without passing maxDelay, so its default of 20000 applies. With the
        // defaults the waits run 1000, 2000, 4000, 8000, 16000 and then 20000 on every later
        // failure, until a call succeeds.
        return getNewSummonerMatches(
            summonerId = summonerId,
            puuid = puuid,
            forceRefresh = forceRefresh,
            retryDelay = newDelay
        )
    }

    suspend fun getUserProfile(): Outcome<UserProfile?> {
        val authToken = (authTokenProvider as FirebaseAuthManager).getIdToken()
        // Only a Token result leads to a profile request; any other sign-in result returns the
        // auth failure.
        if (authToken is SignInResult.SignInEvent.Token) {
            return toResult(
                profileApi.getUserProfile(authToken.token)
            )
        }
        return Outcome.Failure("Auth Token error.")
    }

    suspend fun isSummonerFavorite(summonerId: String): Boolean {
        val favorites = matchDao.getAllFavorites()
        // Returns true as soon as any stored favorite has a matching summonerId, and false for an
        // empty favorites list.
        return favorites.any { it.summoner.summonerId == summonerId }
    }

    suspend fun observeSummonerMatches(
        summonerId: String,
        page: Int,
        pageSize: Int,
    ): Flow<Outcome<List<MatchSummary>>> {
        // For example, page 2 with pageSize 10 gives 20 here, so 30 recent participants are
        // observed, covering pages 0 through 2.
        val matchesCount = page * pageSize
        val matchesFlow = matchRepository.dataSource
            .observeRecentParticipants(summonerId, matchesCount + pageSize)

        // gameLength is truncated to whole seconds before formatElapsedTime, so 1830.7 is shown as
        // 30:30.
        return MatchListFlow(matchesFlow, matchRepository).map { participants ->
            Outcome.Success(participants.map { participant ->
                MatchSummary(
                    matchId = participant.matchId,
                    placement = participant.placement,
                    length = DateUtils.formatElapsedTime(participant.gameLength.toDouble().toLong()),
                    gameDateTime = participant.playedAt,
                    type = ViewUtils.queueDisplayName(participant.queueType),
                    champions = participant.champions,
                    traits = participant.traits
                )
            })
        }
    }

    suspend fun saveNewMatches(
        newMatchIds: List<String>,
        summonerId: String,
        puuid: String,
    ): Flow<Resource2<List<TftMatchParticipant>>> {
        // playedAt is filled with the current UTC time when the ID is inserted, not the time the
        // match was played.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        val matchIdListDbo = newMatchIds.map { matchId ->
            TftMatchListDbo(
                matchId = matchId,
                puuid = puuid,
                playedAt = sdf.format(Date()),
                summonerId = summonerId // Associate match with this summoner
            )
        }

        // Insert IDs into the database
        matchRepository.dataSource.insertMatchIds(matchIdListDbo)

        // Return a flow that will fetch the details for these new IDs
        return requestMatchParticipants(summonerId, puuid)
    }

    suspend fun requestMatchParticipants(
        summonerId: String,
        puuid: String,
    ): Flow<Resource2<List<TftMatchParticipant>>> {
        // Each call requests at most the first twenty incomplete matches, and further calls are
        // needed for any that remain.
        val matchIds = matchRepository.getIncompleteMatchesId(summonerId).take(20)

        if (matchIds.isEmpty())
            return flow {
                emit(Resource2.Idle)
            }

        // networkBoundResource fetches participants for these IDs and stores them through
        // saveCallResult under this summoner and puuid.
        return networkBoundResource(
            matchApi::getSummonerMatchParticipants,
            SummonerMatchesData(summonerId, matchIds),
            saveCallResult = { data ->
                matchRepository.saveMatchParticipants(summonerId, puuid, data)
            }
        )
    }

    suspend fun summonerFavoriteCount(): Int {
        return matchDao.getAllFavorites().size
    }

    suspend fun summonerFavoriteObserver(summonerId: String): Flow<Boolean> {
        return matchDao.observeFavoritesChanges()
            .map { favorites ->
                favorites?.find { it.summoner.summonerId == summonerId } != null
            }
    }
}
