package items

import app.result.Result
import app.tft.comp.Item
import arrow.core.Either
import com.solvirex.tacter.tft.networking.ConnectivityException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemRepository(
    private val remoteDatasource: ItemRemoteDatasource,
    private val localDatasource: ItemLocalDatasource
) {
    /**
     * Always goes to the network; a successful list also replaces the stored one. On failure the
     * caller gets the datasource's ConnectivityException unchanged.
     */
    suspend fun getAllItems(): Result<ConnectivityException, List<Item>> {
        val result = remoteDatasource.getAllItems()
        if (result is Result.Success) {
            withContext(Dispatchers.IO) {
                localDatasource.saveItems(result.value)
            }
        }
        return result
    }

    /**
     * Same as getAllItems.
     */
    suspend fun getItems(): Result<ConnectivityException, List<Item>> = getAllItems()

    /**
     * The items no other item is combined into them: those with an empty from list.
     */
    suspend fun fetchBaseItems(): Either<ConnectivityException, List<Item>> =
        when (val result = getAllItems()) {
            is Result.Success -> Either.Right(result.value.filter { it.from.isEmpty() })
            is Result.Failure -> Either.Left(result.error)
        }

    /**
     * The combined items: those made from other items (a non-empty from list).
     */
    suspend fun fetchItems(): Either<ConnectivityException, List<Item>> =
        when (val result = getAllItems()) {
            is Result.Success -> Either.Right(result.value.filter { it.from.isNotEmpty() })
            is Result.Failure -> Either.Left(result.error)
        }

    /**
     * The recommended items of a champion, in the order given, from the stored list (loaded first
     * when nothing is stored yet). Unknown ids are left out.
     */
    suspend fun getItemsForBriraFen(vararg recommendedItems: Long): List<Item> {
        if (localDatasource.itemsById.isEmpty()) {
            getAllItems()
        }
        return recommendedItems.toList().mapNotNull { localDatasource.findItemById(it.toInt()) }
    }
}
