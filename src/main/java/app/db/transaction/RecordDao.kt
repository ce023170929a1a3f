package app.db.transaction

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import app.lol.model.Summoner
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for the records table keyed by puuid. Flow queries re-emit whenever the table changes,
 * and observeRecord emits null when no row matches. Suspend queries read once.
 */
@Dao interface RecordDao {

    //ID로 조회
    @Query("SELECT * FROM records WHERE puuid = :puuid")
    fun observeRecord(puuid: String): Flow<Summoner?>

    //SQLite에 소환사 정보 저장
    @Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE) // 저장할 때 이미 있으면 교체한다.
    suspend fun insertRecord(summoner: Summoner) // insert : sqlite에 소환사 정보를 저장하겠다.

    //유저 기록을 업데이트한다.
    @Update suspend fun updateRecord(summoner: Summoner)
    //DB에 있는 기록을 삭제한다.
    @Query("DELETE FROM records WHERE puuid = :puuid")
    suspend fun deleteRecordById(puuid: String)

    //기록 객체로 삭제한다.
    @Delete suspend fun deleteRecord(summoner: Summoner)

    //없으면 저장하고 있으면 갱신한다.
    @Upsert suspend fun upsertRecord(summoner: Summoner)

    /**
     * One-time snapshot, unlike the observe queries, which keep emitting.
     */
    @Query("SELECT * FROM records")
    suspend fun getAllRecords(): List<Summoner>

    // id 목록에 있는 기록만 모두 가져와
    @Query("SELECT * FROM records WHERE puuid IN (:ids)")
    fun observeRecordsByIds(ids: List<String>): Flow<List<Summoner>>

    //기록 전체 가져오기
    @Query("SELECT * FROM records") fun observeAllRecords(): Flow<List<Summoner>>

    /**
     * Same query as observeAllRecords.
     */
    @Query("SELECT * FROM records") fun observeRecords(): Flow<List<Summoner>>



}
