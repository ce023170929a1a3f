/*
 * Reads that follow changes (recent searches, lookups by id, favourites) return Flows, while
 * writes, deletes and the one-shot favourites read are suspend calls. The contract leaves how
 * records are matched and ordered to its implementations.
 */
package app.db.transaction

import app.lol.model.Summoner
import kotlinx.coroutines.flow.Flow

/**
 * Local store of LoL summoners: favourites, recent searches and their league rows.
 */
interface SummonerLocalDataSource {
    suspend fun addSummonerRecent(record: Summoner)

    suspend fun updateRecord(record: Summoner)

    fun getRecentSearches(): Flow<List<Summoner>>

    fun findSummonerById(summonerId: String): Flow<Summoner?>

    fun findSummonersById(summonersId: List<String>): Flow<List<Summoner>>

    fun observeFavoritesChanges(): Flow<List<Summoner>>

    suspend fun addSummoner(summoner: Summoner)

    suspend fun removeRecord(summoner: Summoner)

    suspend fun getAllFavorites(): List<Summoner>

    suspend fun deleteRecordById(id: String)
}
