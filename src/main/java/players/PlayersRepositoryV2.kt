/*
 * Joins a remote summoner source with a local store of favorites and recent searches, and returns
 * Outcome values. Favorite writes go straight to the local store and report success whatever the
 * store does. A name lookup calls the network; only on ApiResponse.Success does it record the
 * summoner as a recent search before the response is converted.
 */
package players

import app.result.toResult
import app.state.ApiResponse
import app.state.Outcome
import app.summoner.SummonerLocalDataSource
import app.summoner.SummonerNetworkDataSourceV2
import app.tft.TFTSummonerV2 as TftSummoner
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion

class PlayersRepository(
    val summonerRemote: SummonerNetworkDataSourceV2,
    val favoritesLocal: SummonerLocalDataSource,
) {


    suspend fun addSummonerToFavorites(summoner: TftSummoner): Outcome<Unit> {
        favoritesLocal.setFavorite(summoner)
        return Outcome.Success(Unit)
    }

    suspend fun removeSummonerFromFavorites(summoner: TftSummoner): Outcome<String> {
        favoritesLocal.removeFavorite(summoner)
        return Outcome.Success(summoner.summoner.summonerId)
    }

    suspend fun getAllFavoritesId() = favoritesLocal.getAllFavorites().map {
        it.summoner.summonerId
    }

    suspend fun findSummonerByName(
        region: SummonerRegion,
        name: String
    ): Outcome<TftSummoner> {
        val response = summonerRemote.findSummonerByName(
                region,
                name
            )
        when (response) {
            is ApiResponse.Success -> {
                favoritesLocal.setRecentSummoner(response.data)
                // keep at most 10 recent searches
                val recentList = favoritesLocal.getRecentSearches()
                // Trims at most one entry per call. With 11 entries after the insert, the first
                // entry of the returned list is removed, leaving 10.
                if (recentList.size > 10) {
                    favoritesLocal.removeRecentSearch(recentList.first().summoner.summonerId)
                }
            }
            else -> Unit
        }
        return toResult(response)
    }


}
