/*
 * Room schema migrations that bring an older database up to version 3 by creating tables with raw
 * SQL and nothing else. Each Migration object pairs a start and an end version. If both are
 * registered with the database builder, Room chains them, so a version-1 database runs
 * migration1To2 and then migration2To3. Every statement uses CREATE TABLE IF NOT EXISTS, so a
 * table that already exists is left as it is instead of making the upgrade fail. No rows are
 * copied or changed; each migration only adds new, empty tables.
 */
package app.lol.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Holds the migrations as immutable vals with no shared state, so the same instances can be handed
 * to the database builder.
 */
object LolDatabaseMigrations {
    /**
     * Adds one recent-search table for TFT summoners. The primary key allows a single row per
     * summonerId.
     */
    val migration1To2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Room checks the migrated schema against the schema it expects, so column names,
            // types and nullability here must match exactly or opening the database throws.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS TFTSummonerRecentSearch (" +
                    "`summonerId` TEXT NOT NULL, " +
                    "`accountId` TEXT NOT NULL, " +
                    "`puuid` TEXT NOT NULL, " +
                    "`summonerName` TEXT NOT NULL, " +
                    "`summonerLevel` INTEGER NOT NULL, " +
                    "`region` TEXT NOT NULL, " +
                    "`profileIconURL` TEXT NOT NULL, " +
                    "`searchedTime` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`summonerId`))",
            )
        }
    }

    /**
     * Creates seven tables in a single migrate call; each execSQL runs in the order written.
     */
    val migration2To3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // lastCheckedAt is the only nullable column in this migration. isFavorite is stored as
            // INTEGER because SQLite has no boolean type.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS LOLSummonerDbo (" +
                    "`summonerId` TEXT NOT NULL, " +
                    "`accountId` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`profileIconUrl` TEXT NOT NULL, " +
                    "`level` INTEGER NOT NULL, " +
                    "`region` TEXT NOT NULL, " +
                    "`lastCheckedAt` TEXT, " +
                    "`isFavorite` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`summonerId`))",
            )
            // The composite key allows one summary row per summoner per queue, so a summoner
            // ranked in two queues gets two rows.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS LOLLeagueSummaryDbo (" +
                    "`summonerId` TEXT NOT NULL, " +
                    "`queue` TEXT NOT NULL, " +
                    "`tier` TEXT NOT NULL, " +
                    "`rank` TEXT NOT NULL, " +
                    "`leaguePoints` INTEGER NOT NULL, " +
                    "`wins` INTEGER NOT NULL, " +
                    "`losses` INTEGER NOT NULL, " +
                    "`veteran` INTEGER NOT NULL, " +
                    "`inactive` INTEGER NOT NULL, " +
                    "`hotStreak` INTEGER NOT NULL, " +
                    "`freshBlood` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`summonerId`, `queue`))",
            )
            // Same shape as the TFT recent-search table but with renamed columns and no puuid
            // column.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS LOLSummonerRecentSearchDbo (" +
                    "`summonerId` TEXT NOT NULL, " +
                    "`accountId` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`profileIconUrl` TEXT NOT NULL, " +
                    "`level` INTEGER NOT NULL, " +
                    "`region` TEXT NOT NULL, " +
                    "`searchedTime` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`summonerId`))",
            )
            // Keyed on (id, summonerId), so the same match can be stored once for each summoner
            // who looks at it. items, spellIcons, runesIcon and allPlayers are each one TEXT
            // value, so their contents must be encoded as a single string. kills, deaths and
            // assists are REAL here but INTEGER in the match-detail player table.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS LOLSummonerMatchDbo (" +
                    "`id` TEXT NOT NULL, " +
                    "`summonerId` TEXT NOT NULL, " +
                    "`isVictory` INTEGER NOT NULL, " +
                    "`placement` INTEGER NOT NULL, " +
                    "`length` REAL NOT NULL, " +
                    "`playedAt` TEXT NOT NULL, " +
                    "`type` TEXT NOT NULL, " +
                    "`role` TEXT NOT NULL, " +
                    "`kills` REAL NOT NULL, " +
                    "`deaths` REAL NOT NULL, " +
                    "`assists` REAL NOT NULL, " +
                    "`creepScore` REAL NOT NULL, " +
                    "`creepsPerMinute` REAL NOT NULL, " +
                    "`maxMultikill` INTEGER NOT NULL, " +
                    "`goldEarned` REAL NOT NULL, " +
                    "`damageInflicted` REAL NOT NULL, " +
                    "`playedChampion` TEXT NOT NULL, " +
                    "`items` TEXT NOT NULL, " +
                    "`spellIcons` TEXT NOT NULL, " +
                    "`runesIcon` TEXT NOT NULL, " +
                    "`allPlayers` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`, `summonerId`))",
            )
            // One row per matchId, holding only match-level fields.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS LOLMatchDetailDbo (" +
                    "`matchId` TEXT NOT NULL, " +
                    "`type` TEXT NOT NULL, " +
                    "`playedAt` TEXT NOT NULL, " +
                    "`length` REAL NOT NULL, " +
                    "PRIMARY KEY(`matchId`))",
            )
            // One row per team per match. bans and dragonsKilled are TEXT, so each is stored as a
            // single encoded string.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS LOLMatchTeamDbo (" +
                    "`matchId` TEXT NOT NULL, " +
                    "`teamType` TEXT NOT NULL, " +
                    "`bans` TEXT NOT NULL, " +
                    "`winner` INTEGER NOT NULL, " +
                    "`dragonsKilled` TEXT NOT NULL, " +
                    "`baronsKilled` INTEGER NOT NULL, " +
                    "`turretsDown` INTEGER NOT NULL, " +
                    "`inhibitorsDown` INTEGER NOT NULL, " +
                    "`totalKills` INTEGER NOT NULL, " +
                    "`goldEarned` REAL NOT NULL, " +
                    "PRIMARY KEY(`matchId`, `teamType`))",
            )
            // The three-part key allows one row per player per team per match.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS LOLMatchDetailPlayerDbo (" +
                    "`matchId` TEXT NOT NULL, " +
                    "`team` TEXT NOT NULL, " +
                    "`summonerId` TEXT NOT NULL, " +
                    "`role` TEXT NOT NULL, " +
                    "`champion` TEXT NOT NULL, " +
                    "`kills` INTEGER NOT NULL, " +
                    "`deaths` INTEGER NOT NULL, " +
                    "`assists` INTEGER NOT NULL, " +
                    "`creepScore` INTEGER NOT NULL, " +
                    "`creepsPerMinute` REAL NOT NULL, " +
                    "`maxMultikill` INTEGER NOT NULL, " +
                    "`goldEarned` REAL NOT NULL, " +
                    "`damageInflicted` REAL NOT NULL, " +
                    "`placement` INTEGER NOT NULL, " +
                    "`items` TEXT NOT NULL, " +
                    "`spellsIcons` TEXT NOT NULL, " +
                    "`runesIcons` TEXT NOT NULL, " +
                    "PRIMARY KEY(`matchId`, `team`, `summonerId`))",
            )
        }
    }
}
