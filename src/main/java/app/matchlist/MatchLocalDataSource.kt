/*
 * Reads a summoner's stored matches through the DAO, turning recent matches into champion ids and
 * narrowing incoming match ids to those the DAO does not yet return.
 */
package app.matchlist

import app.db.transaction.LOLSummonersDao
import com.solvirex.tacter.tft.lol.data.matchlist.toSummonerMatch
import com.squareup.moshi.Moshi

class MatchLocalDataSource(val dao: LOLSummonersDao, val moshi: Moshi) {

    suspend fun getAllPlayedChampionIds(summonerId: String): List<String> {
        return dao.getRecentMatches(summonerId)
            .map { match ->
                match.toSummonerMatch(moshi).champion.pk
            }
    }

    suspend fun getMissingMatches(matchIds: List<String>, summonerId: String): List<String> {
        val existingIds = dao.getSummonerIds(summonerId)

        return matchIds.filterNot { existingIds.contains(it) }
    }

}
