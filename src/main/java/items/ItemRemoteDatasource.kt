package items

import app.result.Result
import app.tft.comp.Item
import com.solvirex.tacter.tft.networking.ConnectivityException
import mapping.toItem
import network.TftApiService

class ItemRemoteDatasource(private val api: TftApiService) {

    /**
     * Any exception from the request or the mapping becomes ConnectivityException, and the cause
     * is dropped.
     */
    suspend fun getAllItems(): Result<ConnectivityException, List<Item>> =
        try {
            Result.Success(api.getItems().map { it.toItem() })
        } catch (e: Exception) {
            Result.Failure(ConnectivityException())
        }
}
