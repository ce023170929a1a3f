/*
 * Implements a Room database whose schema holds thirteen tables for TFT and LOL summoners,
 * leagues, matches and recent searches, at schema version 3. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops, validates and opens these tables. The platform
 * SQLite helper calls that delegate at create, migrate and open time. clearAllTables empties the
 * same tables in one transaction, and createInvalidationTracker watches them so observers learn of
 * changes. Two DAO accessors build their implementations lazily and cache them in volatile fields,
 * so every caller shares one instance per DAO.
 */
package com.solvirex.tacter.tft.data.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.transaction.LOLSummonersDao;
import app.db.transaction.LolDao;

import app.summoner.SummonersDao;
import app.summoner.TftSummonerDao;

/**
 * Room-style implementation of TFTDatabase. The table list is repeated in createAllTables,
 * dropAllTables, onValidateSchema, clearAllTables and createInvalidationTracker, and the five
 * lists must stay in step. A table added to only some of them would fail validation on open,
 * survive a clear, or go unobserved by the tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TFTDatabase_Impl extends TFTDatabase {
  // Cached SummonersDao, built on first call to summonersDao(). It is volatile so that the
  // unsynchronized null check in that accessor sees an instance another thread has fully
  // published.
  public volatile SummonersDao matchDao;

  // Cached LOLSummonersDao, built on first call to lolSummonersDao(). It is volatile for the same
  // double-checked locking reason as the other DAO field.
  public volatile LOLSummonersDao summonerDao;

  // Builds the SupportSQLiteOpenHelper that opens the database file. The callback passed to it is
  // a RoomOpenHelper, which routes the platform's create, upgrade and open events into the
  // delegate defined below. Throws IllegalArgumentException when the configuration has no context.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is constructed with schema version 3. The first string after it is the identity
    // hash that createAllTables also stores in room_master_table, and the two literals must stay
    // identical so an opened file is recognised as matching this schema. The second string is
    // passed as the legacy hash argument.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs only for a fresh file, or after dropAllTables during a destructive migration. Every
      // statement uses IF NOT EXISTS, so a table that already exists is left untouched and is
      // never altered to match these definitions.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Composite key (matchId, summonerId) allows one row per participant per match.
        // littleLegendUrl is the only column here without NOT NULL, and onValidateSchema expects
        // exactly that nullability.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TFTMatchParticipant` (`matchId` TEXT NOT NULL, `summonerId` TEXT NOT NULL, `littleLegendUrl` TEXT, `puuid` TEXT NOT NULL, `goldLeft` INTEGER NOT NULL, `queueType` TEXT NOT NULL, `round` INTEGER NOT NULL, `level` INTEGER NOT NULL, `placement` INTEGER NOT NULL, `gameLength` TEXT NOT NULL, `kills` INTEGER NOT NULL, `damage` INTEGER NOT NULL, `traits` TEXT NOT NULL, `champions` TEXT NOT NULL, `playedAt` TEXT NOT NULL, PRIMARY KEY(`matchId`, `summonerId`))");
        // Keyed by (summonerId, queueType), so each summoner has at most one league row per queue,
        // and a second insert for the same pair collides on the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TFTSummonerLeagueDbo` (`summonerId` TEXT NOT NULL, `queueType` TEXT NOT NULL, `tier` TEXT NOT NULL, `rank` TEXT NOT NULL, `leaguePoints` INTEGER NOT NULL, `wins` INTEGER NOT NULL, `losses` INTEGER NOT NULL, PRIMARY KEY(`summonerId`, `queueType`))");
        // One row per matchId. participantPuuids is a single TEXT column, so any list stored there
        // must be flattened to a string by the DAO layer before it is written.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TFTMatch` (`matchId` TEXT NOT NULL, `playedAt` TEXT NOT NULL, `gameLength` TEXT NOT NULL, `participantPuuids` TEXT NOT NULL, `queueType` TEXT NOT NULL, PRIMARY KEY(`matchId`))");
        // Column order (puuid first) differs from primary key order (matchId, summonerId).
        // Validation compares key positions, not column order, so the key positions must stay 1
        // and 2.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TFTMatchListDbo` (`puuid` TEXT NOT NULL, `matchId` TEXT NOT NULL, `summonerId` TEXT NOT NULL, `playedAt` TEXT NOT NULL, PRIMARY KEY(`matchId`, `summonerId`))");
        // lastCheckedAt may be NULL while every other column is required. isFavorite is stored as
        // INTEGER because SQLite has no separate boolean storage class.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TFTSummoner` (`summonerId` TEXT NOT NULL, `accountId` TEXT NOT NULL, `puuid` TEXT NOT NULL, `summonerName` TEXT NOT NULL, `summonerLevel` INTEGER NOT NULL, `region` TEXT NOT NULL, `profileIconURL` TEXT NOT NULL, `lastCheckedAt` TEXT, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`summonerId`))");
        // Same summoner columns as TFTSummoner, but with searchedTime in place of lastCheckedAt
        // and isFavorite. It is keyed only by summonerId, so searching the same summoner twice
        // targets the same row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TFTSummonerRecentSearch` (`summonerId` TEXT NOT NULL, `accountId` TEXT NOT NULL, `puuid` TEXT NOT NULL, `summonerName` TEXT NOT NULL, `summonerLevel` INTEGER NOT NULL, `region` TEXT NOT NULL, `profileIconURL` TEXT NOT NULL, `searchedTime` INTEGER NOT NULL, PRIMARY KEY(`summonerId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LOLSummonerDbo` (`summonerId` TEXT NOT NULL, `accountId` TEXT NOT NULL, `name` TEXT NOT NULL, `profileIconUrl` TEXT NOT NULL, `level` INTEGER NOT NULL, `region` TEXT NOT NULL, `lastCheckedAt` TEXT, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`summonerId`))");
        // Keyed by (summonerId, queue). The four trailing flag columns are INTEGER NOT NULL, so
        // every row must carry an explicit value for each of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LOLLeagueSummaryDbo` (`summonerId` TEXT NOT NULL, `queue` TEXT NOT NULL, `tier` TEXT NOT NULL, `rank` TEXT NOT NULL, `leaguePoints` INTEGER NOT NULL, `wins` INTEGER NOT NULL, `losses` INTEGER NOT NULL, `veteran` INTEGER NOT NULL, `inactive` INTEGER NOT NULL, `hotStreak` INTEGER NOT NULL, `freshBlood` INTEGER NOT NULL, PRIMARY KEY(`summonerId`, `queue`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LOLSummonerRecentSearchDbo` (`summonerId` TEXT NOT NULL, `accountId` TEXT NOT NULL, `name` TEXT NOT NULL, `profileIconUrl` TEXT NOT NULL, `level` INTEGER NOT NULL, `region` TEXT NOT NULL, `searchedTime` INTEGER NOT NULL, PRIMARY KEY(`summonerId`))");
        // Composite key (id, summonerId). kills, deaths, assists and creepScore are REAL here,
        // while the same names are INTEGER in LOLMatchDetailPlayerDbo, and each table is validated
        // against its own affinities.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LOLSummonerMatchDbo` (`id` TEXT NOT NULL, `summonerId` TEXT NOT NULL, `isVictory` INTEGER NOT NULL, `placement` INTEGER NOT NULL, `length` REAL NOT NULL, `playedAt` TEXT NOT NULL, `type` TEXT NOT NULL, `role` TEXT NOT NULL, `kills` REAL NOT NULL, `deaths` REAL NOT NULL, `assists` REAL NOT NULL, `creepScore` REAL NOT NULL, `creepsPerMinute` REAL NOT NULL, `maxMultikill` INTEGER NOT NULL, `goldEarned` REAL NOT NULL, `damageInflicted` REAL NOT NULL, `playedChampion` TEXT NOT NULL, `items` TEXT NOT NULL, `spellIcons` TEXT NOT NULL, `runesIcon` TEXT NOT NULL, `allPlayers` TEXT NOT NULL, PRIMARY KEY(`id`, `summonerId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LOLMatchDetailDbo` (`matchId` TEXT NOT NULL, `type` TEXT NOT NULL, `playedAt` TEXT NOT NULL, `length` REAL NOT NULL, PRIMARY KEY(`matchId`))");
        // Keyed by (matchId, teamType), one row per team per match. dragonsKilled is TEXT while
        // baronsKilled is INTEGER, and validation expects exactly these types.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LOLMatchTeamDbo` (`matchId` TEXT NOT NULL, `teamType` TEXT NOT NULL, `bans` TEXT NOT NULL, `winner` INTEGER NOT NULL, `dragonsKilled` TEXT NOT NULL, `baronsKilled` INTEGER NOT NULL, `turretsDown` INTEGER NOT NULL, `inhibitorsDown` INTEGER NOT NULL, `totalKills` INTEGER NOT NULL, `goldEarned` REAL NOT NULL, PRIMARY KEY(`matchId`, `teamType`))");
        // Three-part key (matchId, team, summonerId), the only table here with a key longer than
        // two columns. Validation expects the key positions 1, 2 and 3 in that order.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LOLMatchDetailPlayerDbo` (`matchId` TEXT NOT NULL, `team` TEXT NOT NULL, `summonerId` TEXT NOT NULL, `role` TEXT NOT NULL, `champion` TEXT NOT NULL, `kills` INTEGER NOT NULL, `deaths` INTEGER NOT NULL, `assists` INTEGER NOT NULL, `creepScore` INTEGER NOT NULL, `creepsPerMinute` REAL NOT NULL, `maxMultikill` INTEGER NOT NULL, `goldEarned` REAL NOT NULL, `damageInflicted` REAL NOT NULL, `placement` INTEGER NOT NULL, `items` TEXT NOT NULL, `spellsIcons` TEXT NOT NULL, `runesIcons` TEXT NOT NULL, PRIMARY KEY(`matchId`, `team`, `summonerId`))");
        // room_master_table holds a single row that records which schema the file was created
        // with. It is not part of dropAllTables or clearAllTables, so it survives both.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed id 42 together with INSERT OR REPLACE keeps exactly one row. A second run
        // overwrites the row instead of adding another. The stored hash is what RoomOpenHelper
        // reads back on later opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c78da986b73ad900854ef98ff813bc3')");
      }

      // Drops the thirteen entity tables, then notifies each registered callback through
      // onDestructiveMigration. Room calls createAllTables afterwards to rebuild them empty, so
      // all cached data is lost on this path.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `TFTMatchParticipant`");
        db.execSQL("DROP TABLE IF EXISTS `TFTSummonerLeagueDbo`");
        db.execSQL("DROP TABLE IF EXISTS `TFTMatch`");
        db.execSQL("DROP TABLE IF EXISTS `TFTMatchListDbo`");
        db.execSQL("DROP TABLE IF EXISTS `TFTSummoner`");
        db.execSQL("DROP TABLE IF EXISTS `TFTSummonerRecentSearch`");
        db.execSQL("DROP TABLE IF EXISTS `LOLSummonerDbo`");
        db.execSQL("DROP TABLE IF EXISTS `LOLLeagueSummaryDbo`");
        db.execSQL("DROP TABLE IF EXISTS `LOLSummonerRecentSearchDbo`");
        db.execSQL("DROP TABLE IF EXISTS `LOLSummonerMatchDbo`");
        db.execSQL("DROP TABLE IF EXISTS `LOLMatchDetailDbo`");
        db.execSQL("DROP TABLE IF EXISTS `LOLMatchTeamDbo`");
        db.execSQL("DROP TABLE IF EXISTS `LOLMatchDetailPlayerDbo`");
        // mCallbacks is null when no callbacks were registered. The index loop reads the size once
        // before iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file. It only forwards the event to registered
      // callbacks and adds no work of its own.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored before the tracker is initialised and before callbacks run, so
        // code reached from either step can already use the database.
        mDatabase = db;
        // Sets up the invalidation tracker on this connection. It must run before user callbacks,
        // so that writes those callbacks make are observed.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Called before migrations run. It removes FTS sync triggers that the upcoming schema
      // changes could otherwise disturb. This schema declares no FTS tables, and the shadow-table
      // map in createInvalidationTracker is empty.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs to be done after a migration. Schema checking is done separately in
      // onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Checks that the tables on disk match what the entities expect. For each table it builds
      // the expected TableInfo, reads the actual one with TableInfo.read, and returns a failed
      // result at the first mismatch. Tables after that mismatch are not checked. A success result
      // is returned only when all thirteen tables match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The capacity of 15 equals the number of columns put below. Each later map is sized the
        // same way, for example 7 for TFTSummonerLeagueDbo and 21 for LOLSummonerMatchDbo.
        final HashMap<String, TableInfo.Column> _columnsTFTMatchParticipant = new HashMap<String, TableInfo.Column>(15);
        // Column arguments are name, type affinity, notNull, primary key position, default value
        // and origin. Here matchId has key position 1 and summonerId has position 2, matching
        // PRIMARY KEY(`matchId`, `summonerId`). Position 0 marks a column outside the key.
        _columnsTFTMatchParticipant.put("matchId", new TableInfo.Column("matchId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTMatchParticipant.put("summonerId", new TableInfo.Column("summonerId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false only for littleLegendUrl, mirroring the missing NOT NULL in the CREATE
        // statement. If the two disagree, equals fails and the table is reported as a mismatch.
        _columnsTFTMatchParticipant.put("littleLegendUrl", new TableInfo.Column("littleLegendUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTMatchParticipant.put("puuid", new TableInfo.Column("puuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTMatchParticipant.put("goldLeft", new TableInfo.Column("goldLeft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTMatchParticipant.put("queueType", new TableInfo.Column("queueType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTMatchParticipant.put("round", new TableInfo.Column("round", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTMatchParticipant.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTMatchParticipant.put("placement", new TableInfo.Column("placement", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTMatchParticipant.put("gameLength", new TableInfo.Column("gameLength", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTMatchParticipant.put("kills", new TableInfo.Column("kills", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTMatchParticipant.put("damage", new TableInfo.Column("damage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTMatchParticipant.put("traits", new TableInfo.Column("traits", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTMatchParticipant.put("champions", new TableInfo.Column("champions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTMatchParticipant.put("playedAt", new TableInfo.Column("playedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets mean the table on disk must also have none. An index
        // added there but not here would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTFTMatchParticipant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTFTMatchParticipant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTFTMatchParticipant = new TableInfo("TFTMatchParticipant", _columnsTFTMatchParticipant, _foreignKeysTFTMatchParticipant, _indicesTFTMatchParticipant);
        // Reads the live table definition from the open connection so it can be compared with the
        // expected one.
        final TableInfo _existingTFTMatchParticipant = TableInfo.read(db, "TFTMatchParticipant");
        // TableInfo equality compares the table name, columns, foreign keys and indices, so a
        // change to any of them counts as a mismatch.
        if (! _infoTFTMatchParticipant.equals(_existingTFTMatchParticipant)) {
          // The message names the table and its entity class, then prints the expected and found
          // definitions so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "TFTMatchParticipant(com.solvirex.tacter.tft.data.summoner.models.dbo.TFTMatchParticipantDbo).\n"
                  + " Expected:\n" + _infoTFTMatchParticipant + "\n"
                  + " Found:\n" + _existingTFTMatchParticipant);
        }
        // Expected shape of the league table: seven columns, with summonerId at key position 1 and
        // queueType at 2.
        final HashMap<String, TableInfo.Column> _columnsTFTSummonerLeagueDbo = new HashMap<String, TableInfo.Column>(7);
        _columnsTFTSummonerLeagueDbo.put("summonerId", new TableInfo.Column("summonerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTSummonerLeagueDbo.put("queueType", new TableInfo.Column("queueType", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTSummonerLeagueDbo.put("tier", new TableInfo.Column("tier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTSummonerLeagueDbo.put("rank", new TableInfo.Column("rank", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTSummonerLeagueDbo.put("leaguePoints", new TableInfo.Column("leaguePoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTSummonerLeagueDbo.put("wins", new TableInfo.Column("wins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTSummonerLeagueDbo.put("losses", new TableInfo.Column("losses", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTFTSummonerLeagueDbo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTFTSummonerLeagueDbo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTFTSummonerLeagueDbo = new TableInfo("TFTSummonerLeagueDbo", _columnsTFTSummonerLeagueDbo, _foreignKeysTFTSummonerLeagueDbo, _indicesTFTSummonerLeagueDbo);
        final TableInfo _existingTFTSummonerLeagueDbo = TableInfo.read(db, "TFTSummonerLeagueDbo");
        if (! _infoTFTSummonerLeagueDbo.equals(_existingTFTSummonerLeagueDbo)) {
          return new RoomOpenHelper.ValidationResult(false, "TFTSummonerLeagueDbo(com.solvirex.tacter.tft.data.summoner.models.dbo.TFTSummonerLeagueDbo).\n"
                  + " Expected:\n" + _infoTFTSummonerLeagueDbo + "\n"
                  + " Found:\n" + _existingTFTSummonerLeagueDbo);
        }
        // Expected shape of TFTMatch: five required columns, with matchId as the only key column.
        final HashMap<String, TableInfo.Column> _columnsTFTMatch = new HashMap<String, TableInfo.Column>(5);
        _columnsTFTMatch.put("matchId", new TableInfo.Column("matchId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTMatch.put("playedAt", new TableInfo.Column("playedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTMatch.put("gameLength", new TableInfo.Column("gameLength", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTMatch.put("participantPuuids", new TableInfo.Column("participantPuuids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTMatch.put("queueType", new TableInfo.Column("queueType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTFTMatch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTFTMatch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTFTMatch = new TableInfo("TFTMatch", _columnsTFTMatch, _foreignKeysTFTMatch, _indicesTFTMatch);
        final TableInfo _existingTFTMatch = TableInfo.read(db, "TFTMatch");
        if (! _infoTFTMatch.equals(_existingTFTMatch)) {
          return new RoomOpenHelper.ValidationResult(false, "TFTMatch(com.solvirex.tacter.tft.data.summoner.models.dbo.TFTMatchDbo).\n"
                  + " Expected:\n" + _infoTFTMatch + "\n"
                  + " Found:\n" + _existingTFTMatch);
        }
        // The map is filled in column order, but only the key positions matter to the comparison:
        // puuid is 0, matchId is 1, summonerId is 2.
        final HashMap<String, TableInfo.Column> _columnsTFTMatchListDbo = new HashMap<String, TableInfo.Column>(4);
        _columnsTFTMatchListDbo.put("puuid", new TableInfo.Column("puuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTMatchListDbo.put("matchId", new TableInfo.Column("matchId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTMatchListDbo.put("summonerId", new TableInfo.Column("summonerId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTMatchListDbo.put("playedAt", new TableInfo.Column("playedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTFTMatchListDbo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTFTMatchListDbo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTFTMatchListDbo = new TableInfo("TFTMatchListDbo", _columnsTFTMatchListDbo, _foreignKeysTFTMatchListDbo, _indicesTFTMatchListDbo);
        final TableInfo _existingTFTMatchListDbo = TableInfo.read(db, "TFTMatchListDbo");
        if (! _infoTFTMatchListDbo.equals(_existingTFTMatchListDbo)) {
          return new RoomOpenHelper.ValidationResult(false, "TFTMatchListDbo(com.solvirex.tacter.tft.data.summoner.models.dbo.TFTMatchListDbo).\n"
                  + " Expected:\n" + _infoTFTMatchListDbo + "\n"
                  + " Found:\n" + _existingTFTMatchListDbo);
        }
        // Expected shape of TFTSummoner: nine columns keyed by summonerId.
        final HashMap<String, TableInfo.Column> _columnsTFTSummoner = new HashMap<String, TableInfo.Column>(9);
        _columnsTFTSummoner.put("summonerId", new TableInfo.Column("summonerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTSummoner.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTSummoner.put("puuid", new TableInfo.Column("puuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTSummoner.put("summonerName", new TableInfo.Column("summonerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTSummoner.put("summonerLevel", new TableInfo.Column("summonerLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTSummoner.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTSummoner.put("profileIconURL", new TableInfo.Column("profileIconURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // lastCheckedAt is the only nullable column in this table, matching its CREATE statement.
        _columnsTFTSummoner.put("lastCheckedAt", new TableInfo.Column("lastCheckedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTSummoner.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTFTSummoner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTFTSummoner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTFTSummoner = new TableInfo("TFTSummoner", _columnsTFTSummoner, _foreignKeysTFTSummoner, _indicesTFTSummoner);
        final TableInfo _existingTFTSummoner = TableInfo.read(db, "TFTSummoner");
        if (! _infoTFTSummoner.equals(_existingTFTSummoner)) {
          return new RoomOpenHelper.ValidationResult(false, "TFTSummoner(com.solvirex.tacter.tft.data.summoner.models.dbo.TFTSummonerDbo).\n"
                  + " Expected:\n" + _infoTFTSummoner + "\n"
                  + " Found:\n" + _existingTFTSummoner);
        }
        // Expected shape of the TFT recent-search table: eight columns, all required, keyed by
        // summonerId.
        final HashMap<String, TableInfo.Column> _columnsTFTSummonerRecentSearch = new HashMap<String, TableInfo.Column>(8);
        _columnsTFTSummonerRecentSearch.put("summonerId", new TableInfo.Column("summonerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTSummonerRecentSearch.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTSummonerRecentSearch.put("puuid", new TableInfo.Column("puuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTSummonerRecentSearch.put("summonerName", new TableInfo.Column("summonerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTSummonerRecentSearch.put("summonerLevel", new TableInfo.Column("summonerLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTSummonerRecentSearch.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTSummonerRecentSearch.put("profileIconURL", new TableInfo.Column("profileIconURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFTSummonerRecentSearch.put("searchedTime", new TableInfo.Column("searchedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTFTSummonerRecentSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTFTSummonerRecentSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTFTSummonerRecentSearch = new TableInfo("TFTSummonerRecentSearch", _columnsTFTSummonerRecentSearch, _foreignKeysTFTSummonerRecentSearch, _indicesTFTSummonerRecentSearch);
        final TableInfo _existingTFTSummonerRecentSearch = TableInfo.read(db, "TFTSummonerRecentSearch");
        if (! _infoTFTSummonerRecentSearch.equals(_existingTFTSummonerRecentSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "TFTSummonerRecentSearch(com.solvirex.tacter.tft.data.summoner.models.dbo.TFTSummonerRecentSearchDbo).\n"
                  + " Expected:\n" + _infoTFTSummonerRecentSearch + "\n"
                  + " Found:\n" + _existingTFTSummonerRecentSearch);
        }
        // LOL summoner table: lastCheckedAt below is its only nullable column, mirroring the TFT
        // summoner table.
        final HashMap<String, TableInfo.Column> _columnsLOLSummonerDbo = new HashMap<String, TableInfo.Column>(8);
        _columnsLOLSummonerDbo.put("summonerId", new TableInfo.Column("summonerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerDbo.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerDbo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerDbo.put("profileIconUrl", new TableInfo.Column("profileIconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerDbo.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerDbo.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerDbo.put("lastCheckedAt", new TableInfo.Column("lastCheckedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerDbo.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLOLSummonerDbo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLOLSummonerDbo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLOLSummonerDbo = new TableInfo("LOLSummonerDbo", _columnsLOLSummonerDbo, _foreignKeysLOLSummonerDbo, _indicesLOLSummonerDbo);
        final TableInfo _existingLOLSummonerDbo = TableInfo.read(db, "LOLSummonerDbo");
        if (! _infoLOLSummonerDbo.equals(_existingLOLSummonerDbo)) {
          return new RoomOpenHelper.ValidationResult(false, "LOLSummonerDbo(com.solvirex.tacter.tft.lol.data.summoner.dbos.LOLSummonerDbo).\n"
                  + " Expected:\n" + _infoLOLSummonerDbo + "\n"
                  + " Found:\n" + _existingLOLSummonerDbo);
        }
        // Expected shape of LOLLeagueSummaryDbo: eleven required columns, with a two-part key
        // (summonerId, queue).
        final HashMap<String, TableInfo.Column> _columnsLOLLeagueSummaryDbo = new HashMap<String, TableInfo.Column>(11);
        _columnsLOLLeagueSummaryDbo.put("summonerId", new TableInfo.Column("summonerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLLeagueSummaryDbo.put("queue", new TableInfo.Column("queue", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLLeagueSummaryDbo.put("tier", new TableInfo.Column("tier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLLeagueSummaryDbo.put("rank", new TableInfo.Column("rank", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLLeagueSummaryDbo.put("leaguePoints", new TableInfo.Column("leaguePoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLLeagueSummaryDbo.put("wins", new TableInfo.Column("wins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLLeagueSummaryDbo.put("losses", new TableInfo.Column("losses", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLLeagueSummaryDbo.put("veteran", new TableInfo.Column("veteran", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLLeagueSummaryDbo.put("inactive", new TableInfo.Column("inactive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLLeagueSummaryDbo.put("hotStreak", new TableInfo.Column("hotStreak", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLLeagueSummaryDbo.put("freshBlood", new TableInfo.Column("freshBlood", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLOLLeagueSummaryDbo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLOLLeagueSummaryDbo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLOLLeagueSummaryDbo = new TableInfo("LOLLeagueSummaryDbo", _columnsLOLLeagueSummaryDbo, _foreignKeysLOLLeagueSummaryDbo, _indicesLOLLeagueSummaryDbo);
        final TableInfo _existingLOLLeagueSummaryDbo = TableInfo.read(db, "LOLLeagueSummaryDbo");
        if (! _infoLOLLeagueSummaryDbo.equals(_existingLOLLeagueSummaryDbo)) {
          return new RoomOpenHelper.ValidationResult(false, "LOLLeagueSummaryDbo(com.solvirex.tacter.tft.lol.data.summoner.dbos.LOLLeagueSummaryDbo).\n"
                  + " Expected:\n" + _infoLOLLeagueSummaryDbo + "\n"
                  + " Found:\n" + _existingLOLLeagueSummaryDbo);
        }
        // Expected shape of the LOL recent-search table: seven required columns keyed by
        // summonerId.
        final HashMap<String, TableInfo.Column> _columnsLOLSummonerRecentSearchDbo = new HashMap<String, TableInfo.Column>(7);
        _columnsLOLSummonerRecentSearchDbo.put("summonerId", new TableInfo.Column("summonerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerRecentSearchDbo.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerRecentSearchDbo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerRecentSearchDbo.put("profileIconUrl", new TableInfo.Column("profileIconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerRecentSearchDbo.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerRecentSearchDbo.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerRecentSearchDbo.put("searchedTime", new TableInfo.Column("searchedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLOLSummonerRecentSearchDbo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLOLSummonerRecentSearchDbo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLOLSummonerRecentSearchDbo = new TableInfo("LOLSummonerRecentSearchDbo", _columnsLOLSummonerRecentSearchDbo, _foreignKeysLOLSummonerRecentSearchDbo, _indicesLOLSummonerRecentSearchDbo);
        final TableInfo _existingLOLSummonerRecentSearchDbo = TableInfo.read(db, "LOLSummonerRecentSearchDbo");
        if (! _infoLOLSummonerRecentSearchDbo.equals(_existingLOLSummonerRecentSearchDbo)) {
          return new RoomOpenHelper.ValidationResult(false, "LOLSummonerRecentSearchDbo(com.solvirex.tacter.tft.lol.data.summoner.dbos.LOLSummonerRecentSearchDbo).\n"
                  + " Expected:\n" + _infoLOLSummonerRecentSearchDbo + "\n"
                  + " Found:\n" + _existingLOLSummonerRecentSearchDbo);
        }
        // Expected shape of LOLSummonerMatchDbo: twenty-one required columns, with key positions
        // id = 1 and summonerId = 2.
        final HashMap<String, TableInfo.Column> _columnsLOLSummonerMatchDbo = new HashMap<String, TableInfo.Column>(21);
        _columnsLOLSummonerMatchDbo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerMatchDbo.put("summonerId", new TableInfo.Column("summonerId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerMatchDbo.put("isVictory", new TableInfo.Column("isVictory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerMatchDbo.put("placement", new TableInfo.Column("placement", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerMatchDbo.put("length", new TableInfo.Column("length", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerMatchDbo.put("playedAt", new TableInfo.Column("playedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerMatchDbo.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerMatchDbo.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // kills, deaths, assists and creepScore are expected as REAL in this table. Declaring them
        // INTEGER here while the file holds REAL would fail the comparison.
        _columnsLOLSummonerMatchDbo.put("kills", new TableInfo.Column("kills", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerMatchDbo.put("deaths", new TableInfo.Column("deaths", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerMatchDbo.put("assists", new TableInfo.Column("assists", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerMatchDbo.put("creepScore", new TableInfo.Column("creepScore", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerMatchDbo.put("creepsPerMinute", new TableInfo.Column("creepsPerMinute", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerMatchDbo.put("maxMultikill", new TableInfo.Column("maxMultikill", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerMatchDbo.put("goldEarned", new TableInfo.Column("goldEarned", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerMatchDbo.put("damageInflicted", new TableInfo.Column("damageInflicted", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerMatchDbo.put("playedChampion", new TableInfo.Column("playedChampion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerMatchDbo.put("items", new TableInfo.Column("items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerMatchDbo.put("spellIcons", new TableInfo.Column("spellIcons", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerMatchDbo.put("runesIcon", new TableInfo.Column("runesIcon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLSummonerMatchDbo.put("allPlayers", new TableInfo.Column("allPlayers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLOLSummonerMatchDbo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLOLSummonerMatchDbo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLOLSummonerMatchDbo = new TableInfo("LOLSummonerMatchDbo", _columnsLOLSummonerMatchDbo, _foreignKeysLOLSummonerMatchDbo, _indicesLOLSummonerMatchDbo);
        final TableInfo _existingLOLSummonerMatchDbo = TableInfo.read(db, "LOLSummonerMatchDbo");
        if (! _infoLOLSummonerMatchDbo.equals(_existingLOLSummonerMatchDbo)) {
          return new RoomOpenHelper.ValidationResult(false, "LOLSummonerMatchDbo(com.solvirex.tacter.tft.lol.data.matchlist.dbos.LOLSummonerMatchDbo).\n"
                  + " Expected:\n" + _infoLOLSummonerMatchDbo + "\n"
                  + " Found:\n" + _existingLOLSummonerMatchDbo);
        }
        // Expected shape of LOLMatchDetailDbo: four required columns keyed by matchId, with length
        // as REAL.
        final HashMap<String, TableInfo.Column> _columnsLOLMatchDetailDbo = new HashMap<String, TableInfo.Column>(4);
        _columnsLOLMatchDetailDbo.put("matchId", new TableInfo.Column("matchId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchDetailDbo.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchDetailDbo.put("playedAt", new TableInfo.Column("playedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchDetailDbo.put("length", new TableInfo.Column("length", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLOLMatchDetailDbo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLOLMatchDetailDbo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLOLMatchDetailDbo = new TableInfo("LOLMatchDetailDbo", _columnsLOLMatchDetailDbo, _foreignKeysLOLMatchDetailDbo, _indicesLOLMatchDetailDbo);
        final TableInfo _existingLOLMatchDetailDbo = TableInfo.read(db, "LOLMatchDetailDbo");
        if (! _infoLOLMatchDetailDbo.equals(_existingLOLMatchDetailDbo)) {
          return new RoomOpenHelper.ValidationResult(false, "LOLMatchDetailDbo(com.solvirex.tacter.tft.lol.data.matchdetails.dbos.LOLMatchDetailDbo).\n"
                  + " Expected:\n" + _infoLOLMatchDetailDbo + "\n"
                  + " Found:\n" + _existingLOLMatchDetailDbo);
        }
        // Expected shape of LOLMatchTeamDbo: ten required columns, with key positions matchId = 1
        // and teamType = 2.
        final HashMap<String, TableInfo.Column> _columnsLOLMatchTeamDbo = new HashMap<String, TableInfo.Column>(10);
        _columnsLOLMatchTeamDbo.put("matchId", new TableInfo.Column("matchId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchTeamDbo.put("teamType", new TableInfo.Column("teamType", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchTeamDbo.put("bans", new TableInfo.Column("bans", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchTeamDbo.put("winner", new TableInfo.Column("winner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchTeamDbo.put("dragonsKilled", new TableInfo.Column("dragonsKilled", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchTeamDbo.put("baronsKilled", new TableInfo.Column("baronsKilled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchTeamDbo.put("turretsDown", new TableInfo.Column("turretsDown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchTeamDbo.put("inhibitorsDown", new TableInfo.Column("inhibitorsDown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchTeamDbo.put("totalKills", new TableInfo.Column("totalKills", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchTeamDbo.put("goldEarned", new TableInfo.Column("goldEarned", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLOLMatchTeamDbo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLOLMatchTeamDbo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLOLMatchTeamDbo = new TableInfo("LOLMatchTeamDbo", _columnsLOLMatchTeamDbo, _foreignKeysLOLMatchTeamDbo, _indicesLOLMatchTeamDbo);
        final TableInfo _existingLOLMatchTeamDbo = TableInfo.read(db, "LOLMatchTeamDbo");
        if (! _infoLOLMatchTeamDbo.equals(_existingLOLMatchTeamDbo)) {
          return new RoomOpenHelper.ValidationResult(false, "LOLMatchTeamDbo(com.solvirex.tacter.tft.lol.data.matchdetails.dbos.LOLMatchTeamDbo).\n"
                  + " Expected:\n" + _infoLOLMatchTeamDbo + "\n"
                  + " Found:\n" + _existingLOLMatchTeamDbo);
        }
        // Expected shape of LOLMatchDetailPlayerDbo: seventeen required columns.
        final HashMap<String, TableInfo.Column> _columnsLOLMatchDetailPlayerDbo = new HashMap<String, TableInfo.Column>(17);
        _columnsLOLMatchDetailPlayerDbo.put("matchId", new TableInfo.Column("matchId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchDetailPlayerDbo.put("team", new TableInfo.Column("team", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // summonerId takes key position 3, after matchId (1) and team (2), matching the three-part
        // PRIMARY KEY in createAllTables.
        _columnsLOLMatchDetailPlayerDbo.put("summonerId", new TableInfo.Column("summonerId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchDetailPlayerDbo.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchDetailPlayerDbo.put("champion", new TableInfo.Column("champion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchDetailPlayerDbo.put("kills", new TableInfo.Column("kills", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchDetailPlayerDbo.put("deaths", new TableInfo.Column("deaths", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchDetailPlayerDbo.put("assists", new TableInfo.Column("assists", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchDetailPlayerDbo.put("creepScore", new TableInfo.Column("creepScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchDetailPlayerDbo.put("creepsPerMinute", new TableInfo.Column("creepsPerMinute", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchDetailPlayerDbo.put("maxMultikill", new TableInfo.Column("maxMultikill", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchDetailPlayerDbo.put("goldEarned", new TableInfo.Column("goldEarned", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchDetailPlayerDbo.put("damageInflicted", new TableInfo.Column("damageInflicted", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchDetailPlayerDbo.put("placement", new TableInfo.Column("placement", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchDetailPlayerDbo.put("items", new TableInfo.Column("items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchDetailPlayerDbo.put("spellsIcons", new TableInfo.Column("spellsIcons", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLOLMatchDetailPlayerDbo.put("runesIcons", new TableInfo.Column("runesIcons", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLOLMatchDetailPlayerDbo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLOLMatchDetailPlayerDbo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLOLMatchDetailPlayerDbo = new TableInfo("LOLMatchDetailPlayerDbo", _columnsLOLMatchDetailPlayerDbo, _foreignKeysLOLMatchDetailPlayerDbo, _indicesLOLMatchDetailPlayerDbo);
        final TableInfo _existingLOLMatchDetailPlayerDbo = TableInfo.read(db, "LOLMatchDetailPlayerDbo");
        if (! _infoLOLMatchDetailPlayerDbo.equals(_existingLOLMatchDetailPlayerDbo)) {
          return new RoomOpenHelper.ValidationResult(false, "LOLMatchDetailPlayerDbo(com.solvirex.tacter.tft.lol.data.matchdetails.dbos.LOLMatchDetailPlayerDbo).\n"
                  + " Expected:\n" + _infoLOLMatchDetailPlayerDbo + "\n"
                  + " Found:\n" + _existingLOLMatchDetailPlayerDbo);
        }
        // Reached only when all thirteen comparisons succeed. The null message signals that there
        // is nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0c78da986b73ad900854ef98ff813bc3", "58ff665dec86052a6ddad4a762c7c34c");
    // A null name is passed through unchanged. The helper factory is what decides how to treat a
    // database without a name.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Checked before building the helper, so a missing context fails fast with a clear message
    // instead of failing later inside the factory.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Wraps the context, the name and the RoomOpenHelper callback. The two trailing boolean
    // options are both passed as false.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The factory comes from the configuration. The created helper is returned as is, and it only
    // invokes the callback once a database is actually opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Empties every entity table while keeping the schema and room_master_table. Must be called off
  // the main thread.
  @Override
  public void clearAllTables() {
    // Fails immediately when called on the main thread, because this method does blocking disk
    // work.
    super.assertNotMainThread();
    // Gets the writable connection, opening the file first if needed, before the transaction
    // starts.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so either every table is emptied or, if a statement
      // throws, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TFTMatchParticipant`");
      _db.execSQL("DELETE FROM `TFTSummonerLeagueDbo`");
      _db.execSQL("DELETE FROM `TFTMatch`");
      _db.execSQL("DELETE FROM `TFTMatchListDbo`");
      _db.execSQL("DELETE FROM `TFTSummoner`");
      _db.execSQL("DELETE FROM `TFTSummonerRecentSearch`");
      _db.execSQL("DELETE FROM `LOLSummonerDbo`");
      _db.execSQL("DELETE FROM `LOLLeagueSummaryDbo`");
      _db.execSQL("DELETE FROM `LOLSummonerRecentSearchDbo`");
      _db.execSQL("DELETE FROM `LOLSummonerMatchDbo`");
      _db.execSQL("DELETE FROM `LOLMatchDetailDbo`");
      _db.execSQL("DELETE FROM `LOLMatchTeamDbo`");
      _db.execSQL("DELETE FROM `LOLMatchDetailPlayerDbo`");
      // Marks the transaction as successful. Without this call, endTransaction would roll back all
      // thirteen deletes.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is always closed and the connection is
      // not left locked.
      super.endTransaction();
      // A full WAL checkpoint writes the deleted state back to the main database file. The
      // returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the file is compacted only when no outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Creates the tracker that observes writes to the thirteen tables and reports which ones changed
  // to observers.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no FTS shadow tables and no views need to be mapped onto the tracked
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Table names must match those in createAllTables exactly. A table missing from this list
    // would never notify observers when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TFTMatchParticipant","TFTSummonerLeagueDbo","TFTMatch","TFTMatchListDbo","TFTSummoner","TFTSummonerRecentSearch","LOLSummonerDbo","LOLLeagueSummaryDbo","LOLSummonerRecentSearchDbo","LOLSummonerMatchDbo","LOLMatchDetailDbo","LOLMatchTeamDbo","LOLMatchDetailPlayerDbo");
  }

  // Reports which type converters each DAO needs. Both DAOs map to an empty list, so no converter
  // classes have to be supplied when the database is built.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are the DAO interfaces, not the implementation classes built in the accessors below.
    _typeConvertersMap.put(SummonersDao.class, Collections.emptyList());
    _typeConvertersMap.put(LOLSummonersDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Returns an empty set, so no auto-migration spec classes have to be registered.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are declared. Moving between schema versions relies on migrations supplied
  // elsewhere, or on the destructive path through dropAllTables.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList with no arguments yields an empty fixed-size list, so callers cannot add
    // migrations to it.
    return Arrays.asList();
  }

  // Returns the shared SummonersDao, creating a TftSummonerDao bound to this database the first
  // time it is called.
  @Override
  public SummonersDao summonersDao() {
    // Fast path without locking once the field has been set. The volatile read guarantees the
    // instance is fully constructed.
    if (matchDao != null) {
      return matchDao;
    } else {
      // Locks on the database object so that two threads racing on the first call cannot each
      // build their own DAO.
      synchronized(this) {
        // Checked again inside the lock, because another thread may have created the DAO between
        // the first check and acquiring the lock.
        if(matchDao == null) {
          matchDao = new TftSummonerDao(this);
        }
        return matchDao;
      }
    }
  }

  // Returns the shared LOLSummonersDao, built as a LolDao bound to this database on first use,
  // with the same double-checked locking as summonersDao.
  @Override
  public LOLSummonersDao lolSummonersDao() {
    // Lock-free fast path. The lock below is taken only while summonerDao is still null.
    if (summonerDao != null) {
      return summonerDao;
    } else {
      synchronized(this) {
        if(summonerDao == null) {
          summonerDao = new LolDao(this);
        }
        return summonerDao;
      }
    }
  }
}
