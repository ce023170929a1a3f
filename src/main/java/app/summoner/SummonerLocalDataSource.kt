/*
 * Contract for the local summoner store: suspend reads and writes for favorites and recent
 * searches, plus Flows that callers collect to observe stored summoners.
 */
package app.summoner

import app.tft.TFTSummonerV2 as TftSummoner
import kotlinx.coroutines.flow.Flow

interface SummonerLocalDataSource {
    suspend fun getAllFavorites() : List<TftSummoner>
    suspend fun addSummoner(summoner: TftSummoner)
    suspend fun deleteSummoner(puuid: String)
    suspend fun getRecentSearches() : List<TftSummoner>
    suspend fun observeFavoritesChanges() : Flow<List<TftSummoner>>

    suspend fun setRecentSummoner(summoner: TftSummoner)
    suspend fun removeRecentSearch(summonerId: String)
    suspend fun removeFavorite(summoner: TftSummoner)
    suspend fun setFavorite(summoner: TftSummoner)

    /**
     * Not suspending: these only build Flows, and the single lookup emits null when no summoner
     * matches.
     */
    fun findSummonerById(summonerId: String) : Flow<TftSummoner?>
    fun findSummonersById(summonerIds: List<String>) : Flow<List<TftSummoner>>
}
