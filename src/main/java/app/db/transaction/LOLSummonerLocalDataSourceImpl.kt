/*
 * Reads and writes summoner profiles through one DAO and turns stored rows, together with their
 * league summary rows, into Summoner models. Methods returning Flow emit again whenever the
 * queried rows change, while suspend methods read or write once. Favourite status comes from the
 * rows returned by getSummoners: addSummoner preserves it, removeRecord clears it, and recent
 * searches are checked against it. The extension at the end builds a Summoner from a recent-search
 * row.
 */
package app.db.transaction

import app.lol.model.Summoner
import app.storage.LolLeagueSummaryDbo
import app.storage.LolSummonerRecentSearchDbo
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class LOLSummonerLocalDataSourceImpl(
    private val dao: LOLSummonersDao,
) : SummonerLocalDataSource {

    override suspend fun addSummonerRecent(record: Summoner) {
        dao.insertSummonerDetails(record)

        // Only the ten most recent searches are kept
        val recent = dao.observeRecentSummoners().first()
        // Deletes the first row of the list, so this relies on the DAO listing the oldest first.
        // With eleven rows, one is removed and ten are left; only one row is removed per call.
        if (recent.size > 10) {
            val oldestSummonerId = recent.first().summonerId
            dao.deleteSummoner(oldestSummonerId)
        }
    }

    override suspend fun updateRecord(record: Summoner) {
        // Unlike addSummonerRecent, this writes through toSummonerDbo with shouldDisplay false and
        // does no pruning.
        dao.insertSummoner(
            record.toSummonerDbo(
                shouldDisplay = false
            )
        )
    }

    override fun getRecentSearches(): Flow<List<Summoner>> =
        dao.observeRecentSummoners()
            .map { summoners ->
                summoners.map { summoner ->
                    val summonerLeagueSummaryDbos = dao.getSummonerMatches(summoner.summonerId)
                    // The favourites are read again inside the loop, so each emission makes two
                    // DAO reads per recent row. The flag is true when any favourite has the same
                    // summonerId.
                    val favorites = dao.getSummoners()
                    summoner.toSummoner(
                        leagues = summonerLeagueSummaryDbos,
                        favorite = favorites.firstOrNull { it.summonerId == summoner.summonerId } != null
                    )
                }
            }

    override fun findSummonerById(summonerId: String): Flow<Summoner?> =
        combine(dao.observeSummoner(summonerId), dao.observeSummonerMatches(summonerId)) { summonerDbo, summonerLeagueSummaryDbos ->
            summonerDbo?.toSummoner(summonerLeagueSummaryDbos)
        }

    override fun findSummonersById(summonersId: List<String>): Flow<List<Summoner>> =
        combine(dao.observeSummonersByIds(summonersId), dao.observeMatchesByIds(summonersId)) { summonerDbos, summonerLeagueSummaryDbos ->
            summonerDbos.map { summonerDbo ->
                val playerRanks = summonerLeagueSummaryDbos.filter { it.summonerId == summonerDbo.summonerId }
                summonerDbo.toSummoner(playerRanks)
            }
        }

    override fun observeFavoritesChanges(): Flow<List<Summoner>> =
        dao.observeAllSummoners()
            .map { summoners ->
                summoners.map { summonerDbo ->
                    val summonerLeagueSummaryDbos = dao.getSummonerMatches(summonerDbo.summonerId)
                    summonerDbo.toSummoner(summonerLeagueSummaryDbos)
                }
            }

    /** Stores the summoner; a favourite stays one, and a summoner marked as favourite becomes one. */
    override suspend fun addSummoner(summoner: Summoner) {
        dao.insertSummonerRecord(summoner, isFavorite = summoner.isFavorite || dao.getSummoners().any { it.summonerId == summoner.id })
    }

    override suspend fun removeRecord(summoner: Summoner) {
        // Keeps the record but sets isFavorite to false.
        dao.insertSummonerRecord(summoner, isFavorite = false)
    }

    override suspend fun getAllFavorites(): List<Summoner> =
        dao.getSummoners().map { summonerDbo ->
            summonerDbo.toSummoner(
                dao.getSummonerMatches(summonerDbo.summonerId)
            )
        }

    override suspend fun deleteRecordById(id: String) {
        dao.deleteSummoner(id)
    }

}

/**
 * lastCheckedAt is the time of this conversion, not a stored value. It is formatted in UTC with
 * milliseconds and a literal Z.
 */
fun LolSummonerRecentSearchDbo.toSummoner(leagues: List<LolLeagueSummaryDbo>, favorite: Boolean) = Summoner(
    id = summonerId,
    accountId = accountId,
    name = name,
    profileIconUrl = profileIconUrl,
    level = level,
    leagues = leagues.map { it.toLeagueSummary() },
    region = SummonerRegion.fromValue(region),
    lastCheckedAt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date()),
    isFavorite = favorite
)
