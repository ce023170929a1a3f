/*
 * Fetches one match's details by id straight from the remote data source and returns its Resource
 * unchanged, with no local lookup.
 */
package lol.matchdetails

import app.lol.model.LOLMatchDetail
import app.state.Resource
import javax.inject.Inject

class GetMatchDetailsReference @Inject constructor(
    private val remoteDataSource: LOLMatchDetailsRemoteDataSource

) {
    suspend operator fun invoke(
        matchId: String
    ): Resource<LOLMatchDetail?> {

        val remoteMatches = remoteDataSource.getMatchDetails(matchId)

        return remoteMatches
    }
}
