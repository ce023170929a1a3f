/*
 * Interface for a Room DAO covering summoners, their league summaries, recent searches, recent
 * matches and stored match details. Reads return either a one-time suspend result or a Flow.
 * Inserts replace a conflicting row, except participant inserts, which keep the stored row. The
 * default @Transaction methods combine these inserts. The two summoner methods write one summoner
 * or search row, then one league summary per league. addLOLMatchDetails first writes every
 * player's summoner, then the match, both teams and all participants.
 */
package app.db.transaction

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import app.lol.model.LOLMatchDetail
import app.lol.model.Summoner
import app.match.LOLMatchDetailDbo as MatchDetailDbo
import app.match.LOLMatchDetailPlayerDbo as MatchPlayerDbo
import app.match.LOLMatchTeamDbo as MatchTeamDbo
import app.match.toPlayerDbo
import app.match.toTeamDbo
import app.model.SummonerMatchEntity
import app.storage.LolLeagueSummaryDbo
import app.storage.LolSummonerDbo
import app.storage.LolSummonerRecentSearchDbo
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow

interface LOLSummonersDao {

    suspend fun getSummoners(): List<LolSummonerDbo>

    suspend fun deleteSummoner(summonerId: String)

    suspend fun getSummonerMatches(summonerId: String): List<LolLeagueSummaryDbo>

    fun observeSummonerMatches(summonerId: String): Flow<List<LolLeagueSummaryDbo>>

    fun observeMatchesByIds(summonerIds: List<String>): Flow<List<LolLeagueSummaryDbo>>

    fun observeRecentMatches(summonerId: String, limit: Int): Flow<List<SummonerMatchEntity>>

    fun observeAllSummoners(): Flow<List<LolSummonerDbo>>

    fun observeTeams(matchId: String): Flow<List<MatchTeamDbo>>

    fun observeParticipants(matchId: String): Flow<List<MatchPlayerDbo>>

    fun observeSummonersByIds(summonerIds: List<String>): Flow<List<LolSummonerDbo>>

    fun observeRecentSummoners(): Flow<List<LolSummonerRecentSearchDbo>>

    suspend fun getRecentMatches(summonerId: String): List<SummonerMatchEntity>

    fun observeSummoner(summonerId: String): Flow<LolSummonerDbo>

    suspend fun getSummonerIds(summonerId: String): List<String>

    fun observeMatchDetails(matchId: String): Flow<MatchDetailDbo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecentMatch(match: SummonerMatchEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecentSearch(recentSearch: LolSummonerRecentSearchDbo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSummoner(summoner: LolSummonerDbo)

    /**
     * With IGNORE, a participant that conflicts with a stored row is dropped and the stored row
     * stays unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertParticipant(participant: MatchPlayerDbo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTeam(team: MatchTeamDbo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMatch(match: MatchDetailDbo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSummonerMatch(match: LolLeagueSummaryDbo)

    // Run by the generated side as one transaction over the default bodies below.
    suspend fun insertSummonerDetails(summoner: Summoner)

    suspend fun insertRecentMatches(matches: List<SummonerMatchEntity>)

    suspend fun insertSummonerRecord(summoner: Summoner, isFavorite: Boolean)

    suspend fun insertMatchDetails(matchDetail: LOLMatchDetail, moshi: Moshi)

    @Transaction
    suspend fun addSummonerRecentWithLeague(summoner: Summoner) {
        // searchedTime is read from the wall clock at call time, so searching the same summoner
        // again stores a newer timestamp.
        val dbo = LolSummonerRecentSearchDbo(
            summonerId = summoner.id,
            accountId = summoner.accountId,
            name = summoner.name,
            profileIconUrl = summoner.profileIconUrl,
            level = summoner.level,
            region = summoner.region.value,
            searchedTime = System.currentTimeMillis()
        )
        insertRecentSearch(dbo)
        // Each league becomes one summary row tied to summoner.id; a summoner with no leagues
        // writes only the search row.
        summoner.leagues.forEach { league ->
            insertSummonerMatch(league.toLeagueSummaryDbo(summoner.id))
        }
    }

    @Transaction
    suspend fun addLOLSummonerMatches(summonerMatches: List<SummonerMatchEntity>) {
        // The inserts run inside one transaction, so the list commits or rolls back as a whole; an
        // empty list writes nothing.
        summonerMatches.forEach { insertRecentMatch(it) }
    }

    @Transaction
    suspend fun addSummonerWithLeague(summoner: Summoner, isFavorite: Boolean) {
        // The isFavorite argument goes straight into the summoner row, and REPLACE overwrites any
        // stored row it conflicts with.
        val summonerDbo = summoner.toSummonerDbo(isFavorite)
        insertSummoner(summonerDbo)
        summoner.leagues.forEach { league ->
            insertSummonerMatch(league.toLeagueSummaryDbo(summoner.id))
        }
    }

    @Transaction
    suspend fun addLOLMatchDetails(
        m: LOLMatchDetail,
        summonerDetailsViewModel: Moshi
    ) {
        // The match row takes only the id, the queue value of the type, the length and playedAt;
        // team and player data go to separate tables.
        val matchDbo = MatchDetailDbo(
            matchId = m.matchId, type = m.type.queueValue, length = m.length, playedAt = m.playedAt
        )
        // Each side label is passed to both the team conversion and its players' conversions, so a
        // label changed in one place must change in the other.
        val blueTeamMatchDbo = m.blueTeam.toTeamDbo(
            m.matchId, "blueTeam", summonerDetailsViewModel
        )
        val redTeamDbo = m.redTeam.toTeamDbo(m.matchId, "redTeam", summonerDetailsViewModel)

        val blueTeamParticipantsDbos = m.blueTeam.players.map {
            it.toPlayerDbo(m.matchId, "blueTeam", summonerDetailsViewModel)
        }
        val redTeamParticipantsDbos = m.redTeam.players.map {
            it.toPlayerDbo(m.matchId, "redTeam", summonerDetailsViewModel)
        }

        val blueTeamSummoners = m.blueTeam.players.map { it.summoner }
        val redTeamSummoners = m.redTeam.players.map { it.summoner }

        // Each participant is stored with a flag telling whether it was already in the database
        val dbSummonerIds = getSummoners().map { it.summonerId }
        blueTeamSummoners.forEach { summoner ->
            addSummonerWithLeague(summoner, dbSummonerIds.contains(summoner.id))
        }
        redTeamSummoners.forEach { summoner ->
            addSummonerWithLeague(summoner, dbSummonerIds.contains(summoner.id))
        }

        // The match row is written after all summoners and before its teams and participants. Any
        // failing insert rolls back the summoner writes as well.
        insertMatch(matchDbo)
        insertTeam(blueTeamMatchDbo)
        insertTeam(redTeamDbo)
        // Saving the same match again replaces the match and team rows, but participant rows that
        // conflict keep their earlier values.
        blueTeamParticipantsDbos.forEach { insertParticipant(it) }
        redTeamParticipantsDbos.forEach { insertParticipant(it) }
    }

}
