package com.solvirex.tacter.tft.data.local

import app.db.transaction.LOLSummonersDao
// The Room base class, under its minified name (stubs/q3/v_2: androidx.room.RoomDatabase).
import q3.v_2 as DatabaseBase
import app.summoner.SummonersDao

/**
 * Both accessors are abstract, so a concrete subclass must supply each DAO.
 */
abstract class TFTDatabase : DatabaseBase() {
    abstract fun summonersDao(): SummonersDao

    abstract fun lolSummonersDao(): LOLSummonersDao
}
