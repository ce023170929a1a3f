package com.solvirex.tacter.tft.data.local

import app.db.transaction.LOLSummonersDao
import storage.DatabaseBase
import app.summoner.SummonersDao

/**
 * Both accessors are abstract, so a concrete subclass must supply each DAO.
 */
abstract class TFTDatabase : DatabaseBase() {
    abstract fun summonersDao(): SummonersDao

    abstract fun lolSummonersDao(): LOLSummonersDao
}
