/*
 * Exposes the linked-summoner profile operations to the app, converting each ApiResponse from the
 * remote data source into an Outcome through toResult, with no further logic of its own.
 */
package lol.profile

import app.ads.util.toResult
import app.state.Outcome
import com.solvirex.tacter.tft.lol.data.profile.dtos.LOLSummonerProfileResponseDto

class LOLProfileRepository(
    private val remoteDataSource: LOLProfileRemoteDataSource
) {
    suspend fun getLOLLinkedSummoners(): Outcome<List<String>> {
        return remoteDataSource.getLOLLinkedSummoners().toResult()

    }

    suspend fun addLOLSummonerProfile(summonerName: String): Outcome<LOLSummonerProfileResponseDto> {
        return remoteDataSource.addLOLSummonerProfile(summonerName).toResult()
    }

    suspend fun removeLOLSummonerProfile(summonerName: String): Outcome<LOLSummonerProfileResponseDto> {
        return remoteDataSource.removeLOLSummonerProfile(summonerName).toResult()
    }

}
