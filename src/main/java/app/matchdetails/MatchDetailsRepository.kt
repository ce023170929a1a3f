package app.matchdetails

import app.auth2.AuthManager
import app.match.entity.MatchParticipant
import app.match.network.MatchDetailsApi
import app.match.network.MatchDetailsLocalDataSource
import app.state.Resource2
import app.state.networkBoundResource
import app.tft.TFTMatch as TftMatch
import kotlinx.coroutines.flow.Flow

/**
 * A TFT match for the match-details screen: fetched from the backend (polled while the backend is
 * still preparing it) and stored, then read back from the app database.
 */
class MatchDetailsRepository(
    internal val localDataSource: MatchDetailsLocalDataSource,
    internal val networkDataSource: MatchDetailsApi,
    internal val authRepository: AuthManager,
) {

    /** Fetches the match and stores each answer; the flow carries the fetched match. */
    fun loadMatchDetails(matchId: String): Flow<Resource2<TftMatch>> =
        networkBoundResource(networkDataSource::getMatchDetails, matchId, localDataSource::saveMatch)

    /** The stored participations of the match by the given summoners, with their summoners. */
    fun observeMatchDetails(matchId: String, summonerIds: List<String>): Flow<List<MatchParticipant>> =
        localDataSource.observeMatch(matchId, summonerIds)
}
