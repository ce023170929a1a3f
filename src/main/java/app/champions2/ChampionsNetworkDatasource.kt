/*
 * Fetches champion data from the remote API service and turns every error into a failure carrying
 * a new ConnectivityException, so callers never see the original exception.
 */
package app.champions2

import app.result.Result
import app.tft.comp.Champion
import mapping.toChampion
import com.solvirex.tacter.tft.model.BriraFen
import com.solvirex.tacter.tft.networking.ConnectivityException
import network.TftApiService

class ChampionsNetworkDatasource(
    private val remoteDatasource: TftApiService
) {

    /**
     * The toChampion mapping runs inside the try, so an exception while mapping also becomes a
     * connectivity failure.
     */
    suspend fun getAllChampions(): Result<ConnectivityException, List<Champion>> =
        try {
            Result.Success(
                remoteDatasource.getChampions().map { it.toChampion() }
            )
        } catch (e: Exception) {
            Result.Failure(ConnectivityException())
        }

    /**
     * Any Failure from Result.safeCall is replaced by a fresh ConnectivityException, and its
     * original value is dropped.
     */
    suspend fun getBriraFen(
        championId: Long
    ): Result<ConnectivityException, BriraFen> =
        when (val result = Result.safeCall { remoteDatasource.getBriraFen(championId) }) {
            is Result.Success -> Result.Success(result.value)
            is Result.Failure -> Result.Failure(ConnectivityException())
        }
}
