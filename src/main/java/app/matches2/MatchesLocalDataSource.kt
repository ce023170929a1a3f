/*
 * Reads and writes a summoner's stored match data through the summoners DAO. Reads return the
 * stored match ids in ascending playedAt order. Writes convert each domain participant to a stored
 * row and save it together with a match-list row keyed by puuid and matchId.
 */
package app.matches2

import com.squareup.moshi.Moshi

import app.ads.util.toStoredComposition
import app.summoner.SummonersDao
import app.tft.TFTMatchParticipant as TftMatchParticipant
import tft.db.TftMatchListDbo

class MatchesLocalDataSource(
    val dataSource: SummonersDao,
    val moshi: Moshi,
) {

    // Stored match ids, ordered by playedAt
    suspend fun getIncompleteMatchesId(puuid: String): List<String> {
        // The sort happens in memory and is stable, so rows with equal playedAt keep the order the
        // DAO returned.
        return dataSource.getMatchIds(puuid)
           .sortedWith(MatchTimeComparator())
           .map { it.matchId }
    }

    suspend fun saveMatchParticipants(
        summonerId: String,
        puuid: String,
        participants: List<TftMatchParticipant>,
    ) {

        // There is one DAO call per participant, so an empty list writes nothing. A throwing call
        // stops the loop after the earlier participants were already handed to the DAO.
        participants.forEach { participant ->
            val dbo = participant.toStoredComposition(puuid, moshi)
            val matchList = TftMatchListDbo(
                puuid = puuid,
                matchId = participant.matchId,
                summonerId = summonerId,
                playedAt = participant.playedAt
            )
            dataSource.addMatchParticipantAndUpdateMatchId(dbo, matchList)
        }
    }

    private class MatchTimeComparator : Comparator<TftMatchListDbo> {
        override fun compare(o1: TftMatchListDbo?, o2: TftMatchListDbo?): Int {
            // compareValues orders null before any value, so a null row or null playedAt sorts
            // first, and two nulls compare equal.
            return compareValues(o1?.playedAt, o2?.playedAt)
        }
    }
}
