/*
 * Room DAO that stores and reads TFT summoners, their league rows, recent searches, match ids and
 * match participants. Composite default methods chain the annotated inserts: match details lead
 * through addSummonerWithLeague to updateSummoner and upsertMatch. Reads return either one-shot
 * suspend lists or Flows that re-emit when their tables change.
 */
package app.summoner

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.tft.TFTSummonerV2 as TftSummoner
import kotlinx.coroutines.flow.Flow
import mapper.toLeagueDbo
import mapper.toSummonerDbo
import tft.db.TftMatchDbo
import tft.db.TftMatchListDbo
import tft.db.TftMatchParticipantDbo
import tft.db.TftSummonerDbo
import tft.db.TftSummonerLeagueDbo
import tft.db.TftSummonerRecentSearchDbo

@Dao
interface SummonersDao {
    /**
     * Stores the participant, then writes a copy of matchList whose playedAt comes from the
     * participant. insertMatchId ignores conflicts, so an already stored match-list row keeps its
     * old playedAt.
     */
    suspend fun addMatchParticipantAndUpdateMatchId(
        participant: TftMatchParticipantDbo,
        matchList: TftMatchListDbo
    ) {
        insertMatchParticipant(participant)
        insertMatchId(
            TftMatchListDbo(puuid = matchList.puuid, matchId = matchList.matchId, summonerId = matchList.summonerId, playedAt = participant.playedAt)
        )
    }

    /**
     * Writes the match, every participant, then every summoner and its leagues. A summoner's
     * summonerId being already in tft_summoner becomes the isFavorite flag. For example, with A
     * stored and summoners [A, B], A is saved with true and B with false.
     */
    suspend fun addMatchDetails(
        match: TftMatchDbo,
        participants: List<TftMatchParticipantDbo>,
        summoners: List<TftSummoner>
    ) {
        insertMatch(match)
        for (participant in participants) insertMatchParticipant(participant)
        // The stored set is read once before the loop, so summoners written inside the loop do not
        // change the flag of later entries.
        val storedSummoners = getAllSummoners()
        for (summoner in summoners) {
            // flag summoners that are already stored locally
            val isStored = storedSummoners.firstOrNull { summoner.summoner.summonerId == it.summonerId } != null
            addSummonerWithLeague(summoner, isStored)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMatch(match: TftMatchDbo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMatchParticipant(participant: TftMatchParticipantDbo)

    /**
     * Writes league rows into the league table, and a conflicting row is fully replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertMatch(league: TftSummonerLeagueDbo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecentSearch(recentSearch: TftSummonerRecentSearchDbo)

    /**
     * REPLACE means this inserts a new summoner or overwrites every column of a conflicting row,
     * including the favorite flag.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateSummoner(summoner: TftSummonerDbo)

    @Query("DELETE FROM tft_summoner WHERE puuid = :puuid")
    suspend fun deleteSummoner(puuid: String)

    // Run by the generated side as one transaction over the default bodies below.
    @Transaction
    suspend fun insertSummonerWithLeague(summoner: TftSummoner) {
        addSummonerRecentSearchWithLeague(summoner)
    }

    /**
     * Wraps addSummonerWithLeague so the summoner row and its league rows are committed together.
     */
    @Transaction
    suspend fun updateSummonerLeague(summoner: TftSummoner, isFavorite: Boolean) {
        addSummonerWithLeague(summoner, isFavorite)
    }

    @Query("DELETE FROM tft_summoner_recent_search WHERE summoner_id = :summonerId")
    suspend fun deleteRecentSearch(summonerId: String)

    @Query("SELECT * FROM tft_summoner WHERE summoner_id = :summonerId LIMIT 1")
    fun observeSummoner(summonerId: String): Flow<TftSummonerDbo?>

    @Query("SELECT * FROM tft_summoner_league WHERE summoner_id = :summonerId")
    suspend fun getMatchesForSummoner(summonerId: String): List<TftSummonerLeagueDbo>

    @Query("SELECT * FROM tft_summoner_league WHERE summoner_id = :summId")
    fun observeMatches(summId: String): Flow<List<TftSummonerLeagueDbo>>

    /**
     * LIMIT 1 applies to the whole query, so the list holds at most one participant however many
     * match ids are passed.
     */
    @Query("SELECT * FROM tft_match_participants WHERE match_id IN (:matchIds) AND puuid = :puuid LIMIT 1")
    fun observeParticipantsFor(matchIds: List<String>, puuid: String): Flow<List<TftMatchParticipantDbo>>

    @Transaction
    @Query("SELECT * FROM tft_summoner")
    suspend fun getAllSummoners(): List<TftSummonerDbo>

    @Transaction
    @Query("SELECT * FROM tft_summoner")
    fun observeAllSummoners(): Flow<List<TftSummonerDbo>>

    @Query("SELECT * FROM tft_summoner_recent_search")
    suspend fun getRecentSearches(): List<TftSummonerRecentSearchDbo>

    @Transaction
    @Query("SELECT * FROM tft_match_participants WHERE puuid = :puuid ORDER BY game_start_timestamp DESC LIMIT :limit")
    fun observeRecentParticipants(puuid: String, limit: Int): Flow<List<TftMatchParticipantDbo>>

    /**
     * Returns null when the puuid has no match-list rows.
     */
    @Query("SELECT match_id FROM tft_match_list WHERE puuid = :puuid ORDER BY played_at DESC LIMIT 1")
    suspend fun findLatestMatchId(puuid: String): String?

    @Query("SELECT * FROM tft_match_list WHERE puuid = :puuid ORDER BY played_at DESC")
    suspend fun getMatchIds(puuid: String): List<TftMatchListDbo>

    /**
     * On conflict the existing row is kept unchanged and the new one is dropped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMatchId(matchId: TftMatchListDbo)

    /**
     * Inserts one by one, so duplicates within the list or against stored rows are skipped
     * individually.
     */
    suspend fun insertMatchIds(matchIds: List<TftMatchListDbo>) {
        for (m in matchIds) insertMatchId(m)
    }

    @Transaction
    @Query("SELECT * FROM tft_summoner_league WHERE match_id IN (:matchIds) ORDER BY game_start_timestamp DESC")
    fun observeMatchesByIds(matchIds: List<String>): Flow<List<TftSummonerLeagueDbo>>

    @Transaction
    @Query("SELECT * FROM tft_summoner WHERE puuid IN (:puuids)")
    fun observeSummonersByPuuids(puuids: List<String>): Flow<List<TftSummonerDbo>>

    /**
     * Writes the summoner first, then one league row per entry keyed by the summoner's summonerId.
     * An empty leagues list writes only the summoner row.
     */
    suspend fun addSummonerWithLeague(
        summoner: TftSummoner,
        isFavorite: Boolean,
    ) {
        updateSummoner(summoner.toSummonerDbo(isFavorite))
        summoner.leagues.forEach { league ->
            upsertMatch(league.toLeagueDbo(summoner.summoner.summonerId))
        }
    }

    /**
     * Records the search with the current time and writes the league rows, but does not write a
     * tft_summoner row.
     */
    suspend fun addSummonerRecentSearchWithLeague(
        summoner: TftSummoner,
    ) {
        val recentSearch = TftSummonerRecentSearchDbo(
            summonerId = summoner.summoner.summonerId,
            accountId = summoner.summoner.accountId,
            puuid = summoner.summoner.puuid,
            summonerName = summoner.summoner.summonerName,
            summonerLevel = summoner.summoner.summonerLevel,
            region = summoner.region,
            profileIconURL = summoner.summoner.profileIconURL,
            searchedTime = System.currentTimeMillis(),
        )

        insertRecentSearch(recentSearch)
        summoner.leagues.forEach { league ->
            upsertMatch(league.toLeagueDbo(summoner.summoner.summonerId))
        }
    }
}
