/*
 * Checks that the app's database keeps summoner rows on disk and that a version 1 file gets
 * upgraded with its rows intact. Each test writes through the DAOs, closes the database and opens
 * it again before asserting. That way the checks read what reached the file, not what one open
 * instance holds. The migration test writes its file under the database's name before the first
 * open, so opening it upgrades an existing file.
 */
package com.solvirex.tacter.tft.data.local

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.di.AppBaseApplication
import app.di.AppComponent
import app.storage.LolSummonerDbo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tft.db.TftSummonerDbo
import tft.db.TftSummonerRecentSearchDbo

/** The app's database, each open a new TFTDatabase from AppComponent's own binding (its builder and migrations). */
@RunWith(RobolectricTestRunner::class)
class TFTDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Each call builds a new instance from the app's generated component, and the tests rely on
     * every instance reading the same file, so each instance is closed before the next open.
     */
    private fun open(): TFTDatabase =
        AppComponent.SwitchingProvider<TFTDatabase>((context as AppBaseApplication).generatedComponent() as AppComponent, 7).get()

    /**
     * Every field is derived from the id, so id "a" gives puuid "puuid-a", which is the key
     * deleteSummoner is later given; the level is 30, the region euw1 and lastCheckedAt null.
     */
    private fun summoner(id: String, favorite: Boolean) =
        TftSummonerDbo(id, "acc-$id", "puuid-$id", "Name $id", 30, "euw1", "https://icons/$id.png", null, favorite)

    @Test
    fun favouritesStayAcrossOpensAndDeleteByPuuid() = runBlocking {
        open().apply {
            summonersDao().updateSummoner(summoner("a", favorite = true))
            summonersDao().updateSummoner(summoner("b", favorite = true))
            // The second write for b clears its favorite flag, and after the reopen only a is
            // expected from getAllSummoners.
            summonersDao().updateSummoner(summoner("b", favorite = false))
            close()
        }
        val database = open()
        assertEquals(listOf("a"), database.summonersDao().getAllSummoners().map { it.summonerId })
        // Deletion goes by puuid, not summonerId, so "puuid-a" removes a's row and the list comes
        // back empty.
        database.summonersDao().deleteSummoner("puuid-a")
        assertEquals(emptyList<String>(), database.summonersDao().getAllSummoners().map { it.summonerId })
        database.close()
    }

    @Test
    fun aVersion1DatabaseMigratesToVersion3AndKeepsItsRows() = runBlocking<Unit> {
        // Version 1: the app's tables less those that the migrations to 2 and 3 create.
        val file = context.getDatabasePath("TFTDatabase").apply { parentFile!!.mkdirs() }
        // Raw SQLite builds the old schema by hand, so the first open below finds an existing file
        // instead of creating one.
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE `TFTMatchParticipant` (`matchId` TEXT NOT NULL, `summonerId` TEXT NOT NULL, `littleLegendUrl` TEXT, `puuid` TEXT NOT NULL, `goldLeft` INTEGER NOT NULL, `queueType` TEXT NOT NULL, `round` INTEGER NOT NULL, `level` INTEGER NOT NULL, `placement` INTEGER NOT NULL, `gameLength` TEXT NOT NULL, `kills` INTEGER NOT NULL, `damage` INTEGER NOT NULL, `traits` TEXT NOT NULL, `champions` TEXT NOT NULL, `playedAt` TEXT NOT NULL, PRIMARY KEY(`matchId`, `summonerId`))")
            execSQL("CREATE TABLE `TFTSummonerLeagueDbo` (`summonerId` TEXT NOT NULL, `queueType` TEXT NOT NULL, `tier` TEXT NOT NULL, `rank` TEXT NOT NULL, `leaguePoints` INTEGER NOT NULL, `wins` INTEGER NOT NULL, `losses` INTEGER NOT NULL, PRIMARY KEY(`summonerId`, `queueType`))")
            execSQL("CREATE TABLE `TFTMatch` (`matchId` TEXT NOT NULL, `playedAt` TEXT NOT NULL, `gameLength` TEXT NOT NULL, `participantPuuids` TEXT NOT NULL, `queueType` TEXT NOT NULL, PRIMARY KEY(`matchId`))")
            execSQL("CREATE TABLE `TFTMatchListDbo` (`puuid` TEXT NOT NULL, `matchId` TEXT NOT NULL, `summonerId` TEXT NOT NULL, `playedAt` TEXT NOT NULL, PRIMARY KEY(`matchId`, `summonerId`))")
            execSQL("CREATE TABLE `TFTSummoner` (`summonerId` TEXT NOT NULL, `accountId` TEXT NOT NULL, `puuid` TEXT NOT NULL, `summonerName` TEXT NOT NULL, `summonerLevel` INTEGER NOT NULL, `region` TEXT NOT NULL, `profileIconURL` TEXT NOT NULL, `lastCheckedAt` TEXT, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`summonerId`))")
            // The nine bound values fill the nine columns in order, with isFavorite set to 1.
            execSQL("INSERT INTO TFTSummoner VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", arrayOf<Any?>("old", "acc-old", "puuid-old", "Old", 12, "euw1", "https://icons/old.png", null, 1))
            // Setting the file's version to 1 makes the next open run the upgrade from 1 before
            // any DAO call; closing releases the file for it.
            version = 1
            close()
        }
        open().apply {
            // The row written by raw SQL must survive the upgrade unchanged.
            assertEquals(listOf("old"), summonersDao().getAllSummoners().map { it.summonerId })
            // Tables of version 2 and 3 take rows.
            summonersDao().insertRecentSearch(TftSummonerRecentSearchDbo("new", "acc-new", "puuid-new", "New", 3, "na1", "https://icons/new.png", 1L))
            lolSummonersDao().insertSummoner(LolSummonerDbo("lol-1", "acc-lol-1", "Lol", "https://icons/lol.png", 40, "euw", null, true))
            close()
        }
        // A third open finds the file already at the current version, then reads back the old row
        // and both new rows.
        open().apply {
            assertEquals(listOf("old"), summonersDao().getAllSummoners().map { it.summonerId })
            assertEquals(listOf("new"), summonersDao().getRecentSearches().map { it.summonerId })
            assertEquals(listOf("lol-1"), lolSummonersDao().getSummoners().map { it.summonerId })
            close()
        }
    }
}
