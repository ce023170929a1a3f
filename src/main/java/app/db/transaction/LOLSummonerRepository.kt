/*
 * Joins the remote summoner source with the local store: a successful name lookup is saved as a
 * recent summoner, and favorites are read from local storage and refreshed from the remote source
 * by id.
 */
package app.db.transaction

import app.state.resourceFlow
import app.lol.model.LOLSummoner
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import kotlinx.coroutines.flow.collect

class LOLSummonerRepository(
    internal val remoteDataSource: LOLSummonerRemoteDataSource,
    val localDataSource: SummonerLocalDataSource
) {

    suspend fun findSummonerByName(
        region: SummonerRegion,
        s: String
    ): Result<LOLSummoner> {
        val model = remoteDataSource.findSummonerByName(
            region = region,
            name = s
        ).onSuccess {
            // Only successful lookups are stored, and a failure is returned unchanged.
            localDataSource.addSummonerRecent(it)
        }
        return model
    }

    suspend fun getAllFavoritesId(): List<String> {
        val favoriteList = localDataSource.getAllFavorites()
        return favoriteList.map { it.id }
    }

    suspend fun getFavoriteCount(): Int {
        val favoriteCount = localDataSource.getAllFavorites()
        return favoriteCount.size
    }

    suspend fun updateLocalDataFavorites() {
        val favorites =localDataSource.getAllFavorites()

        // Garante que podemos consumir o Flow
        favorites.forEach { favorite ->
            resourceFlow(
                remoteDataSource::findSummonerById,
                favorite.id,
                saveResult = localDataSource::addSummoner
            ).collect()
        }
    }
}
