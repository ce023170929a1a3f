/*
 * Exposes a summoner stored in the local database as a Flow, joining its row with its list of
 * matches.
 */
package lol.matchdetails

import app.db.transaction.toSummoner
import app.db.transaction.LOLSummonersDao
import app.lol.model.Summoner
import com.squareup.moshi.Moshi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class LOLMatchDetailsLocalDataSource @Inject constructor(
    val dao: LOLSummonersDao, val moshi: Moshi
) {
    /**
     * Emits null while no summoner row exists, and emits again whenever either stream changes.
     */
    fun findSummonerById(summonerId: String): Flow<Summoner?> =
        combine(
            dao.observeSummoner(summonerId),
            dao.observeSummonerMatches(summonerId)
        ) { summoner, matches ->
            summoner?.let { it.toSummoner(matches) }
        }
}
