/*
 * Passes requests for the champion list and for one champion to the network data source, so
 * failures reach callers as ConnectivityException.
 */
package app.champions2

import app.result.Result
import app.tft.comp.Champion
import com.solvirex.tacter.tft.model.BriraFen
import com.solvirex.tacter.tft.networking.ConnectivityException

class ChampionsRepository(
    private val networkDatasource: ChampionsNetworkDatasource,
    private val localDatasource: ChampionsLocalDatasource
) {
    /**
     * The network result is returned as is on both success and failure, so the list callers get is
     * exactly what the network data source produced.
     */
    suspend fun getAllChampions(): Result<ConnectivityException, List<Champion>> {
        val result = networkDatasource.getAllChampions()
        if (result is Result.Success) {
            val champions = result.value
            champions.associateBy { it.id }
        }
        return result
    }

    /**
     * One champion's details, always from the network.
     */
    suspend fun getBriraFen(championId: Long): Result<ConnectivityException, BriraFen> =
        networkDatasource.getBriraFen(championId)
}
