/*
 * Adapts SummonersDao rows to TftSummoner models by pairing each stored summoner with its match
 * rows through SummonerMapper. Reads either query once or build Flows that join a summoner flow
 * with a match flow. Writes delegate to the DAO, with favorite state passed as a boolean to
 * updateSummonerLeague or toSummonerDbo.
 */
package app.summoner

import app.mapper.SummonerMapper
import app.tft.TFTSummonerV2 as TftSummoner
import app.tft.TFTSummonerInfoV2 as TftSummonerInfo
import mapper.toSummonerDbo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class SummonerLocalDataSourceV2Impl(
    private val localSource: SummonersDao,
) : SummonerLocalDataSource {



    /**
     * Issues one match query per stored summoner, so a list of 10 summoners costs 11 DAO reads.
     */
    override suspend fun getAllFavorites(): List<TftSummoner> {
        return localSource
            .getAllSummoners()
            .map { SummonerMapper.toSummoner(it, localSource.getMatchesForSummoner(it.summonerId)) }
    }

    /**
     * combine emits only after both flows have emitted once, then again whenever either changes; a
     * missing summoner yields null even when matches exist.
     */
    override fun findSummonerById(summonerId: String): Flow<TftSummoner?> {
        return localSource.observeSummoner(summonerId)
            .combine (localSource.observeMatches(summonerId))  { summoner, matches ->
                summoner?.let{ SummonerMapper.toSummoner(summoner, matches) }
            }
    }

    /**
     * Matches are grouped by a linear filter per summoner, so 3 summoners and 30 matches take 90
     * comparisons on every emission.
     */
    override fun findSummonersById(summonerIds: List<String>): Flow<List<TftSummoner>> {
        return localSource.observeSummonersByPuuids(summonerIds)
            .combine(localSource.observeMatchesByIds(summonerIds)) { summoners, matches ->
                summoners.map {
                    SummonerMapper.toSummoner(it, matches.filter {m-> m.summonerId == it.summonerId })
                }
            }
    }

    override suspend fun deleteSummoner(puuid: String) {
        localSource.deleteSummoner(puuid)
    }

    override suspend fun setFavorite(summoner: TftSummoner) {
        localSource.updateSummonerLeague(summoner, true)
    }

    /**
     * Each emission re-queries matches for every summoner inside the suspending map, so match
     * changes alone do not trigger a new emission.
     */
    override suspend fun observeFavoritesChanges(): Flow<List<TftSummoner>> {
        return localSource.observeAllSummoners().map { data ->
            data.map {
                SummonerMapper.toSummoner(it, localSource.getMatchesForSummoner(it.summonerId))
            }
        }
    }

    /**
     * The flag is true only when a summoner with the same summonerId is already among
     * getAllSummoners, so a new summoner is written with false.
     */
    override suspend fun addSummoner(summoner: TftSummoner) {
        val isFavorite = localSource
            .getAllSummoners()
            .find { it.summonerId == summoner.summoner.summonerId } != null
        localSource.updateSummonerLeague(summoner, isFavorite)
    }

    override suspend fun getRecentSearches(): List<TftSummoner> {
        return localSource.getRecentSearches()
            .map {
                TftSummoner(
                    region =it.region,
                    summoner = TftSummonerInfo(
                        accountId = it.accountId,
                        summonerId = it.summonerId,
                        puuid = it.puuid,
                        profileIconURL = it.profileIconURL ,
                        summonerName = it.summonerName,
                        summonerLevel = it.summonerLevel,
                        lastCheckedAt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            .apply { timeZone = TimeZone.getTimeZone("UTC") }
                            .format(Date())
                    ),
                    leagues = localSource.getMatchesForSummoner(it.summonerId)?.map {
                               SummonerMapper.toLeague(it)
                    } ?: emptyList()
                )
            }
    }

    override suspend fun setRecentSummoner(summoner: TftSummoner) {
        localSource.insertSummonerWithLeague(summoner)
    }

    override suspend fun removeRecentSearch(summonerId: String) {
        localSource.deleteRecentSearch(summonerId)
    }

    /**
     * The summoner is kept and rewritten with false, whereas setFavorite passes true on its own
     * update path.
     */
    override suspend fun removeFavorite(summoner: TftSummoner) {
        localSource.updateSummoner(summoner.toSummonerDbo(false))
    }


}
