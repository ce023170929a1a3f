package players

import app.ads.util.toResult
import app.state.ApiResponse
import app.state.Outcome
import app.summoner.SummonerLocalDataSource
import app.summoner.SummonerNetworkDataSourceV2
import app.tft.TFTSummonerV2 as TftSummoner
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion

class PlayersRepositoryV2(
    private val summonerRemote: SummonerNetworkDataSourceV2,
    private val favoritesLocal: SummonerLocalDataSource,
) {


    /**
     * This always returns Success. A failure inside setFavorite surfaces as an exception, not as
     * an Outcome.
     */
    suspend fun addSummonerToFavorites(summoner: TftSummoner): Outcome<Unit> {
        favoritesLocal.setFavorite(summoner)
        return Outcome.Success(Unit)
    }

    suspend fun removeSummonerFromFavorites(summoner: TftSummoner): Outcome<String> {
        favoritesLocal.removeFavorite(summoner)
        // The success value is the removed summoner's id.
        return Outcome.Success(summoner.summoner.id)
    }

    suspend fun getAllFavoritesId() = favoritesLocal.getAllFavorites().map {
        it.summoner.id
    }

    suspend fun findSummonerByName(
        region: SummonerRegion,
        name: String
    ): Outcome<TftSummoner> {
        when (
            val response = summonerRemote.findSummonerByName(
                region,
                name
            )
        ) {
            is ApiResponse.Success -> {
                // The new summoner is stored before the size check, so the count includes it.
                favoritesLocal.setRecentSummoner(response.data)
                // keep at most 10 recent searches
                val recentList = favoritesLocal.getRecentSearches()
                // Only one entry is deleted per successful search: 11 entries become 10.
                if (recentList.size > 10) {
                    favoritesLocal.deleteSummoner(recentList.first().summoner.id)
                }
            }
        }
        // Every response is converted. Only a success is saved to recent searches.
        return response.toResult()
    }


}
