/*
 * Abstract Room database that exposes two DAO accessors; a concrete subclass must supply both.
 */
package com.solvirex.tacter.tft.data.local

import androidx.room.RoomDatabase
import app.db.transaction.LOLSummonersDao
import app.summoner.SummonersDao

abstract class TFTDatabase : RoomDatabase() {
    abstract fun summonersDao(): SummonersDao

    abstract fun lolSummonersDao(): LOLSummonersDao
}
