/*
 * Fetches all traits from the network source, sorts them by name and fills the in-memory
 * TraitsStore, which later lookups by id read from.
 */
package app.traits

import app.tft.comp.Trait
import app.result.Result
import com.solvirex.tacter.tft.networking.ConnectivityException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TraitsRepository(
    val dataSource: TraitsNetworkDatasource,
    private val inMemoryDatasource: TraitsStore
) {
    suspend fun getAllTraits(): Result<ConnectivityException, List<Trait>> {
        return when (val response = dataSource.getAllTraits()) {
            is Result.Success -> {
                val sortedTraits = response.value.sortedWith(TraitOrderComparator())
                // The store write runs on the IO dispatcher and finishes before the sorted list is
                // returned; failures skip it and pass through unchanged.
                withContext(Dispatchers.IO) {
                    inMemoryDatasource.fillTraits(sortedTraits)
                }
                Result.Success(sortedTraits)
            }
            is Result.Failure -> response
        }
    }

    /**
     * Keeps input order and silently drops ids the store can't find: ids [3, 7] with 7 absent give
     * one trait.
     */
    suspend fun getTraitsForBriraFen(traitIds: LongArray): List<Trait> = traitIds
        .map { traitId -> withContext(Dispatchers.IO) { inMemoryDatasource.findTraitById(traitId) } }
        .filter { it.isSuccess() }
        .map { (it as Result.Success<Trait>).value }

    // Orders traits by name
    class TraitOrderComparator : Comparator<Trait> {
        override fun compare(t1: Trait, t2: Trait): Int {
            return t1.name.compareTo(t2.name)
        }
    }
}
