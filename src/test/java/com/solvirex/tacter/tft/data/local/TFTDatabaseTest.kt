package com.solvirex.tacter.tft.data.local

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.lol.db.LolDatabaseMigrations
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tft.db.TftSummonerDbo

/** The app's database, opened as AppComponent opens it: favourite summoners stay across a new open; a replace and a delete by puuid show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TFTDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun open(): TFTDatabase = Room.databaseBuilder(context, TFTDatabase::class.java, "TFTDatabase")
        .addMigrations(LolDatabaseMigrations.migration1To2)
        .addMigrations(LolDatabaseMigrations.migration2To3)
        .build()

    private fun summoner(id: String, favorite: Boolean) =
        TftSummonerDbo(id, "acc-$id", "puuid-$id", "Name $id", 30, "euw1", "https://icons/$id.png", null, favorite)

    @Test
    fun favouritesStayAcrossOpensAndDeleteByPuuid() = runBlocking {
        open().apply {
            summonersDao().updateSummoner(summoner("a", favorite = true))
            summonersDao().updateSummoner(summoner("b", favorite = true))
            summonersDao().updateSummoner(summoner("b", favorite = false))
            close()
        }
        val database = open()
        assertEquals(listOf("a"), database.summonersDao().getAllSummoners().map { it.summonerId })
        database.summonersDao().deleteSummoner("puuid-a")
        assertEquals(emptyList<String>(), database.summonersDao().getAllSummoners().map { it.summonerId })
        database.close()
    }
}
