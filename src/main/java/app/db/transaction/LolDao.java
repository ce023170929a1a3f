/*
 * Moves summoner, league, recent-search and match data between model objects and seven SQLite
 * tables through Room. Each write goes through a prebuilt EntityInsertionAdapter for its table,
 * which binds the entity's getters to the numbered placeholders of an INSERT OR REPLACE statement.
 * One shared DELETE statement serves deleteSummoner. Reads take two shapes: suspend-style methods
 * run their query once through CoroutinesRoom.execute and release it right away, while Flow
 * methods keep their bound query until the Flow's Callable is finalized, so Room can re-run it
 * whenever a watched table changes. Four methods wrap default interface methods in
 * RoomDatabaseKt.withTransaction, so the writes those methods make share one transaction.
 */
package app.db.transaction;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.lol.model.LOLMatchDetail;
import app.lol.model.Summoner;
import app.match.LOLMatchDetailDbo;
import app.match.LOLMatchDetailPlayerDbo;
import app.match.LOLMatchTeamDbo;
import app.model.SummonerMatchEntity;
import app.storage.LolLeagueSummaryDbo;
import app.storage.LolSummonerDbo;
import app.storage.LolSummonerRecentSearchDbo;

import kotlin.jvm.functions.Function1;

import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements LOLSummonersDao on the single RoomDatabase passed to the constructor. Every field is
 * final and set once there, and every method below reads and writes only through them.
 */
public final class LolDao implements LOLSummonersDao {
   /**
    * Database that every query, insert and transaction in this class runs against. The seven
    * insert adapters and the delete statement are bound to it as well, so they all share its
    * connection and transaction state.
    */
   public final RoomDatabase database;
   /**
    * Prepared insert for LOLSummonerDbo rows, used by insertSummoner. Its bind order is fixed by
    * createQuery() in the constructor.
    */
   public final EntityInsertionAdapter<LolSummonerDbo> summonerInsertAdapter;
   /**
    * Prepared insert for LOLSummonerRecentSearchDbo rows, with searchedTime as the seventh column
    * instead of the summoner table's lastCheckedAt and isFavorite.
    */
   public final EntityInsertionAdapter<LolSummonerRecentSearchDbo> recentSearchInsertAdapter;
   /**
    * Prepared insert for LOLLeagueSummaryDbo rows. insertSummonerMatch writes through this
    * adapter, so that method fills the league-summary table and not the match table.
    */
   public final EntityInsertionAdapter<LolLeagueSummaryDbo> leagueSummaryInsertAdapter;
   /**
    * Prepared insert that writes SummonerMatchEntity objects into the LOLSummonerMatchDbo table.
    * insertRecentMatch uses it for one row at a time.
    */
   public final EntityInsertionAdapter<SummonerMatchEntity> summonerMatchInsertAdapter;
   /**
    * Prepared insert for the four-column LOLMatchDetailDbo table, used by insertMatch.
    */
   public final EntityInsertionAdapter<LOLMatchDetailDbo> matchDetailInsertAdapter;
   /**
    * Prepared insert for LOLMatchTeamDbo rows, used by insertTeam.
    */
   public final EntityInsertionAdapter<LOLMatchTeamDbo> matchTeamInsertAdapter;
   /**
    * Prepared insert for per-player LOLMatchDetailPlayerDbo rows, used by insertParticipant.
    */
   public final EntityInsertionAdapter<LOLMatchDetailPlayerDbo> matchDetailPlayerInsertAdapter;
   /**
    * Reusable DELETE on the recent-search table. SharedSQLiteStatement hands out the same compiled
    * statement between acquire and release, so deleteSummoner pairs each acquire with a release on
    * both its success path and its failure path.
    */
   public final SharedSQLiteStatement deleteRecentSearchStatement;

   /**
    * Only creates the adapter and statement objects around __db. No row is read or written here,
    * and each adapter's SQL comes from its own createQuery() override.
    */
   public LolDao(final RoomDatabase __db) {
      this.database = __db;
      // Binds a LolSummonerDbo to eight placeholders. The six string fields may be null. level and
      // isFavorite are primitives and are always bound as integers, so they never store NULL from
      // this adapter.
      this.summonerInsertAdapter = new EntityInsertionAdapter<LolSummonerDbo>(__db) {
         @Override
         public void bind(SupportSQLiteStatement statement, LolSummonerDbo entity) {
            // Each nullable String takes a separate branch that passes only the index, so a null
            // field is never handed to bindString. Every index must match the position of its column in the
            // SQL from createQuery(): 1 summonerId through 8 isFavorite. Adding or reordering a column means
            // changing both.
            if (entity.getSummonerId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getSummonerId());
            }

            if (entity.getAccountId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getAccountId());
            }

            if (entity.getName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getName());
            }

            if (entity.getProfileIconUrl() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getProfileIconUrl());
            }

            // level is an int widened to long, because SupportSQLiteStatement binds all integers
            // through bindLong. getInt reads it back in the summoner readers.
            statement.bindLong(5, (long)entity.getLevel());
            if (entity.getRegion() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getRegion());
            }

            if (entity.getLastCheckedAt() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getLastCheckedAt());
            }

            // isFavorite is stored as 1 or 0. getSummoners and observeAllSummoners filter on
            // isFavorite = 1, so only rows written with true appear in those results.
            statement.bindLong(8, (long)(entity.isFavorite() ? 1 : 0));
         }

         @Override
         public String createQuery() {
            // With INSERT OR REPLACE, a row that clashes with an existing one on a uniqueness
            // constraint of LOLSummonerDbo replaces it instead of failing. A second insertSummoner
            // for the same key therefore overwrites every column, isFavorite included.
            return "INSERT OR REPLACE INTO `LOLSummonerDbo` (`summonerId`,`accountId`,`name`,`profileIconUrl`,`level`,`region`,`lastCheckedAt`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?)";
         }
      };
      // Binds a LolSummonerRecentSearchDbo to seven placeholders. The first six follow the same
      // order and null handling as the summoner adapter above.
      this.recentSearchInsertAdapter = new EntityInsertionAdapter<LolSummonerRecentSearchDbo>(__db) {
         @Override
         public void bind(SupportSQLiteStatement statement, LolSummonerRecentSearchDbo entity) {
            if (entity.getSummonerId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getSummonerId());
            }

            if (entity.getAccountId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getAccountId());
            }

            if (entity.getName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getName());
            }

            if (entity.getProfileIconUrl() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getProfileIconUrl());
            }

            statement.bindLong(5, (long)entity.getLevel());
            if (entity.getRegion() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getRegion());
            }

            // searchedTime is already a long and is bound unchanged. observeRecentSummoners sorts
            // on this column and reads it back with getLong.
            statement.bindLong(7, entity.getSearchedTime());
         }

         @Override
         public String createQuery() {
            // A clash on a uniqueness constraint replaces the old recent-search row, and the new
            // searchedTime replaces the old one with it. A repeated entry therefore moves in the
            // time order rather than failing.
            return "INSERT OR REPLACE INTO `LOLSummonerRecentSearchDbo` (`summonerId`,`accountId`,`name`,`profileIconUrl`,`level`,`region`,`searchedTime`) VALUES (?,?,?,?,?,?,?)";
         }
      };
      // Binds a LolLeagueSummaryDbo to eleven placeholders: four nullable strings, three int
      // counters and four boolean flags, in that order.
      this.leagueSummaryInsertAdapter = new EntityInsertionAdapter<LolLeagueSummaryDbo>(__db) {
         @Override
         public void bind(SupportSQLiteStatement statement, LolLeagueSummaryDbo entity) {
            if (entity.getSummonerId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getSummonerId());
            }

            if (entity.getQueue() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getQueue());
            }

            if (entity.getTier() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getTier());
            }

            if (entity.getRank() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getRank());
            }

            // leaguePoints, wins and losses are ints widened to long. getSummonerMatches,
            // observeSummonerMatches and observeMatchesByIds read them back with getInt.
            statement.bindLong(5, (long)entity.getLeaguePoints());
            statement.bindLong(6, (long)entity.getWins());
            statement.bindLong(7, (long)entity.getLosses());
            // Each of the four flags from here to index 11 is stored as 1 or 0. The readers turn a
            // flag back with getInt != 0, so any nonzero value in the column reads as true.
            statement.bindLong(8, (long)(entity.getVeteran() ? 1 : 0));
            statement.bindLong(9, (long)(entity.getInactive() ? 1 : 0));
            statement.bindLong(10, (long)(entity.getHotStreak() ? 1 : 0));
            statement.bindLong(11, (long)(entity.getFreshBlood() ? 1 : 0));
         }

         @Override
         public String createQuery() {
            // The column list must stay in the same order as bind indexes 1 through 11. Swapping
            // two names here without changing bind() would store, for example, wins under losses.
            return "INSERT OR REPLACE INTO `LOLLeagueSummaryDbo` (`summonerId`,`queue`,`tier`,`rank`,`leaguePoints`,`wins`,`losses`,`veteran`,`inactive`,`hotStreak`,`freshBlood`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      // Twenty-one columns. The int fields isVictory, placement and maxMultikill are widened to
      // long. length, kills, deaths, assists, creepScore, creepsPerMinute, goldEarned and
      // damageInflicted go through bindDouble and are read back with getDouble in observeRecentMatches and
      // getRecentMatches.
      this.summonerMatchInsertAdapter = new EntityInsertionAdapter<SummonerMatchEntity>(__db) {
         @Override
         public void bind(SupportSQLiteStatement statement, SummonerMatchEntity entity) {
            // id and summonerId take indexes 1 and 2. getSummonerIds later selects the id column
            // by summonerId, and getRecentMatches and observeRecentMatches filter on summonerId.
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }

            if (entity.getSummonerId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getSummonerId());
            }

            // isVictory is stored as 1 or 0 and read back as getInt != 0.
            statement.bindLong(3, (long)(entity.isVictory() ? 1 : 0));
            statement.bindLong(4, (long)entity.getPlacement());
            statement.bindDouble(5, entity.getLength());
            if (entity.getPlayedAt() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getPlayedAt());
            }

            if (entity.getType() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getType());
            }

            if (entity.getRole() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getRole());
            }

            statement.bindDouble(9, entity.getKills());
            statement.bindDouble(10, entity.getDeaths());
            statement.bindDouble(11, entity.getAssists());
            statement.bindDouble(12, entity.getCreepScore());
            statement.bindDouble(13, entity.getCreepsPerMinute());
            statement.bindLong(14, (long)entity.getMaxMultikill());
            statement.bindDouble(15, entity.getGoldEarned());
            statement.bindDouble(16, entity.getDamageInflicted());
            if (entity.getPlayedChampion() == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, entity.getPlayedChampion());
            }

            if (entity.getItems() == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, entity.getItems());
            }

            if (entity.getSpellIcons() == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, entity.getSpellIcons());
            }

            if (entity.getRunesIcon() == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, entity.getRunesIcon());
            }

            if (entity.getAllPlayers() == null) {
               statement.bindNull(21);
            } else {
               statement.bindString(21, entity.getAllPlayers());
            }

         }

         @Override
         public String createQuery() {
            // Twenty-one placeholders, one per bind index. items, spellIcons, runesIcon and
            // allPlayers are nullable strings, so whatever structure they carry is stored as a
            // single text value per column.
            return "INSERT OR REPLACE INTO `LOLSummonerMatchDbo` (`id`,`summonerId`,`isVictory`,`placement`,`length`,`playedAt`,`type`,`role`,`kills`,`deaths`,`assists`,`creepScore`,`creepsPerMinute`,`maxMultikill`,`goldEarned`,`damageInflicted`,`playedChampion`,`items`,`spellIcons`,`runesIcon`,`allPlayers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      // Binds the four LOLMatchDetailDbo fields. matchId, type and playedAt may be null. length is
      // a double.
      this.matchDetailInsertAdapter = new EntityInsertionAdapter<LOLMatchDetailDbo>(__db) {
         @Override
         public void bind(SupportSQLiteStatement statement, LOLMatchDetailDbo entity) {
            if (entity.getMatchId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getMatchId());
            }

            if (entity.getType() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getType());
            }

            if (entity.getPlayedAt() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getPlayedAt());
            }

            // length goes through bindDouble, and observeMatchDetails reads it back with
            // getDouble.
            statement.bindDouble(4, entity.getLength());
         }

         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `LOLMatchDetailDbo` (`matchId`,`type`,`playedAt`,`length`) VALUES (?,?,?,?)";
         }
      };
      // Binds a LOLMatchTeamDbo to ten placeholders. The order is matchId, teamType, bans, then
      // the winner flag and the team statistics.
      this.matchTeamInsertAdapter = new EntityInsertionAdapter<LOLMatchTeamDbo>(__db) {
         @Override
         public void bind(SupportSQLiteStatement statement, LOLMatchTeamDbo entity) {
            if (entity.getMatchId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getMatchId());
            }

            if (entity.getTeamType() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getTeamType());
            }

            if (entity.getBans() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getBans());
            }

            // winner is stored as 1 or 0. observeTeams reads it back as getInt != 0.
            statement.bindLong(4, (long)(entity.getWinner() ? 1 : 0));
            // dragonsKilled is a nullable string, unlike the integer baronsKilled, turretsDown,
            // inhibitorsDown and totalKills that follow it.
            if (entity.getDragonsKilled() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getDragonsKilled());
            }

            statement.bindLong(6, (long)entity.getBaronsKilled());
            statement.bindLong(7, (long)entity.getTurretsDown());
            statement.bindLong(8, (long)entity.getInhibitorsDown());
            statement.bindLong(9, (long)entity.getTotalKills());
            // The team's goldEarned is the only double in this row. observeTeams reads it with
            // getDouble.
            statement.bindDouble(10, entity.getGoldEarned());
         }

         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `LOLMatchTeamDbo` (`matchId`,`teamType`,`bans`,`winner`,`dragonsKilled`,`baronsKilled`,`turretsDown`,`inhibitorsDown`,`totalKills`,`goldEarned`) VALUES (?,?,?,?,?,?,?,?,?,?)";
         }
      };
      // Binds a LOLMatchDetailPlayerDbo to seventeen placeholders: five nullable strings, then the
      // numeric statistics, then three nullable icon or item strings.
      this.matchDetailPlayerInsertAdapter = new EntityInsertionAdapter<LOLMatchDetailPlayerDbo>(__db) {
         @Override
         public void bind(SupportSQLiteStatement statement, LOLMatchDetailPlayerDbo entity) {
            if (entity.getMatchId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getMatchId());
            }

            if (entity.getTeam() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getTeam());
            }

            if (entity.getSummonerId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getSummonerId());
            }

            if (entity.getRole() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getRole());
            }

            if (entity.getChampion() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getChampion());
            }

            // In this table kills, deaths, assists and creepScore are ints bound with bindLong,
            // while the SummonerMatchEntity adapter stores the same stats as doubles.
            // observeParticipants reads them here with getInt.
            statement.bindLong(6, (long)entity.getKills());
            statement.bindLong(7, (long)entity.getDeaths());
            statement.bindLong(8, (long)entity.getAssists());
            statement.bindLong(9, (long)entity.getCreepScore());
            // creepsPerMinute, goldEarned (index 12) and damageInflicted (index 13) stay doubles,
            // matching the getDouble reads in observeParticipants.
            statement.bindDouble(10, entity.getCreepsPerMinute());
            statement.bindLong(11, (long)entity.getMaxMultikill());
            statement.bindDouble(12, entity.getGoldEarned());
            statement.bindDouble(13, entity.getDamageInflicted());
            // placement is an int at index 14, after the three doubles and before the three string
            // columns.
            statement.bindLong(14, (long)entity.getPlacement());
            if (entity.getItems() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, entity.getItems());
            }

            if (entity.getSpellsIcons() == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, entity.getSpellsIcons());
            }

            if (entity.getRunesIcons() == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, entity.getRunesIcons());
            }

         }

         @Override
         public String createQuery() {
            // This table spells its columns spellsIcons and runesIcons, while LOLSummonerMatchDbo
            // uses spellIcons and runesIcon. Each reader must look up columns with its own table's
            // spelling, or getColumnIndexOrThrow fails.
            return "INSERT OR REPLACE INTO `LOLMatchDetailPlayerDbo` (`matchId`,`team`,`summonerId`,`role`,`champion`,`kills`,`deaths`,`assists`,`creepScore`,`creepsPerMinute`,`maxMultikill`,`goldEarned`,`damageInflicted`,`placement`,`items`,`spellsIcons`,`runesIcons`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      // The only shared statement that is not an insert. Its single placeholder is bound again on
      // each deleteSummoner call.
      this.deleteRecentSearchStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Deletes from the recent-search table only; rows for the same summonerId in the other
            // six tables stay.
            return "DELETE FROM LOLSummonerRecentSearchDbo WHERE summonerId = ?";
         }
      };
      new AtomicBoolean(false);
      new AtomicBoolean(false);
   }

   /**
    * Reads every LOLSummonerDbo row with isFavorite = 1 once, as a suspend call. It runs the same
    * SQL as observeAllSummoners but returns a single list instead of a Flow.
    */
   @Override
   public Object getSummoners(final Continuation<? super List<LolSummonerDbo>> $continuation) {
      // The 0 is the number of bind arguments. The query comes from Room's pool and must be
      // released, which the finally block below does after the single run.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LOLSummonerDbo WHERE isFavorite = 1", 0);
      CancellationSignal cancellationSignal = new CancellationSignal();
      // false means a plain read outside a transaction. CoroutinesRoom.execute runs the Callable
      // off the caller's thread and resumes $continuation with its result.
      return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<LolSummonerDbo>>() {
         @Override
         public List<LolSummonerDbo> call() {
            // false is the maybeCopy flag, so the cursor is used directly instead of being copied
            // first.
            Cursor _cursor = DBUtil.query(LolDao.this.database, _statement, false, (CancellationSignal)null);
            try {
               // Column positions are looked up by name once per run instead of being assumed from
               // SELECT *. getColumnIndexOrThrow throws when a column is missing, so a schema
               // mismatch shows up as an exception rather than as misread fields.
               int _indexOfSummonerId = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerId");
               int _indexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
               int _indexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _indexOfProfileIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileIconUrl");
               int _indexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
               int _indexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
               int _indexOfLastCheckedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCheckedAt");
               int _indexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
               // The list is sized from getCount so it does not grow while rows are added. No
               // matching rows gives an empty list, never null.
               List<LolSummonerDbo> _result = new ArrayList<>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  // Each nullable string column is checked with isNull first, so a SQL NULL
                  // becomes a Java null instead of going through getString.
                  String summonerId = _cursor.isNull(_indexOfSummonerId) ? null : _cursor.getString(_indexOfSummonerId);
                  String accountId = _cursor.isNull(_indexOfAccountId) ? null : _cursor.getString(_indexOfAccountId);
                  String name = _cursor.isNull(_indexOfName) ? null : _cursor.getString(_indexOfName);
                  String profileIconUrl = _cursor.isNull(_indexOfProfileIconUrl) ? null : _cursor.getString(_indexOfProfileIconUrl);
                  // level has no null check. On Android a NULL integer column reads as 0.
                  int level = _cursor.getInt(_indexOfLevel);
                  String region = _cursor.isNull(_indexOfRegion) ? null : _cursor.getString(_indexOfRegion);
                  String lastCheckedAt = _cursor.isNull(_indexOfLastCheckedAt) ? null : _cursor.getString(_indexOfLastCheckedAt);
                  // Any nonzero stored value reads as true. Because the WHERE clause already
                  // demands 1, every returned object has isFavorite true.
                  boolean isFavorite = _cursor.getInt(_indexOfIsFavorite) != 0;
                  _result.add(new LolSummonerDbo(summonerId, accountId, name, profileIconUrl, level, region, lastCheckedAt, isFavorite));
               }
               return _result;
            } finally {
               // The cursor close and the release of the pooled query are both in finally, so they
               // run whether mapping succeeds or throws. Each call acquires its own query, so
               // nothing touches the released object again.
               _cursor.close();
               _statement.release();
            }
         }
      }, $continuation);
   }

   /**
    * Deletes the LOLSummonerRecentSearchDbo rows whose summonerId equals the argument, using the
    * shared statement inside its own transaction. The summoner, league, match and participant
    * tables are not touched.
    */
   @Override
   public Object deleteSummoner(final String summonerId, final Continuation<? super Unit> $continuation) {
      // true marks this as a write, so CoroutinesRoom.execute treats the Callable as transactional
      // work. The transaction itself is opened explicitly inside call().
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // acquire hands out the shared compiled statement. It is bound again on every call, so
            // an earlier call's summonerId cannot carry over.
            SupportSQLiteStatement _stmt = LolDao.this.deleteRecentSearchStatement.acquire();
            // A null id is bound as SQL NULL. WHERE summonerId = ? is never true against NULL, so
            // the delete then removes no rows.
            if (summonerId == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, summonerId);
            }

            // setTransactionSuccessful() is reached only after executeUpdateDelete() returns. If it
            // throws, the catch runs endTransaction() without setTransactionSuccessful(), hands _stmt
            // back through release() and rethrows, so the release check below runs only on the
            // normal path.
            RoomDatabase _db = LolDao.this.database;
            // Room's check, made before a blocking beginTransaction, that this database is not
            // inside a suspending transaction in a way that forbids one.
            _db.assertNotSuspendingTransaction();
            _db.beginTransaction();
            Unit _result;
            try {
               // executeUpdateDelete returns the number of rows removed, which is not kept. Zero
               // matching rows is not treated as an error.
               _stmt.executeUpdateDelete();
               LolDao.this.database.setTransactionSuccessful();
               _result = Unit.INSTANCE;
            } catch (Throwable error) {
               LolDao.this.database.endTransaction();
               LolDao.this.deleteRecentSearchStatement.release(_stmt);
               throw error;
            }

            // Normal path: endTransaction() runs after setTransactionSuccessful(), and then the shared
            // statement is released through the flag below instead of through release().
            LolDao.this.database.endTransaction();
            SharedSQLiteStatement _sharedStatement = LolDao.this.deleteRecentSearchStatement;
            // Releases the shared statement so it can be acquired again
            _sharedStatement.release(_stmt);

            // Only Unit is returned, so callers cannot tell whether any row was deleted.
            return _result;
         }
      }, $continuation);
   }

   /**
    * Reads every LOLLeagueSummaryDbo row for one summonerId once. Both the SQL and the result type
    * use the league-summary table, not LOLSummonerMatchDbo.
    */
   @Override
   public Object getSummonerMatches(final String summonerId, final Continuation<? super List<LolLeagueSummaryDbo>> $continuation) {
      // One bind argument. The query is bound here, before execute, so the Callable receives a
      // query that is already fully bound.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LOLLeagueSummaryDbo WHERE summonerId = ?", 1);
      // A null summonerId is bound as NULL and matches no row, which yields an empty list.
      if (summonerId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, summonerId);
      }

      CancellationSignal cancellationSignal = new CancellationSignal();
      // A one-shot read, outside a transaction, with the same execute pattern as getSummoners.
      return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<LolLeagueSummaryDbo>>() {
         @Override
         public List<LolLeagueSummaryDbo> call() {
            Cursor _cursor = DBUtil.query(LolDao.this.database, _statement, false, (CancellationSignal)null);
            try {
               int _indexOfSummonerId = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerId");
               int _indexOfQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "queue");
               int _indexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
               int _indexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
               int _indexOfLeaguePoints = CursorUtil.getColumnIndexOrThrow(_cursor, "leaguePoints");
               int _indexOfWins = CursorUtil.getColumnIndexOrThrow(_cursor, "wins");
               int _indexOfLosses = CursorUtil.getColumnIndexOrThrow(_cursor, "losses");
               int _indexOfVeteran = CursorUtil.getColumnIndexOrThrow(_cursor, "veteran");
               int _indexOfInactive = CursorUtil.getColumnIndexOrThrow(_cursor, "inactive");
               int _indexOfHotStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "hotStreak");
               int _indexOfFreshBlood = CursorUtil.getColumnIndexOrThrow(_cursor, "freshBlood");
               // An empty result gives an empty list. One LolLeagueSummaryDbo is added per
               // matching row, in the order SQLite returns them, since the SQL has no ORDER BY.
               List<LolLeagueSummaryDbo> _result = new ArrayList<>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  // Named summonerIdValue to keep it apart from the summonerId parameter captured
                  // by the Callable.
                  String summonerIdValue = _cursor.isNull(_indexOfSummonerId) ? null : _cursor.getString(_indexOfSummonerId);
                  String queue = _cursor.isNull(_indexOfQueue) ? null : _cursor.getString(_indexOfQueue);
                  String tier = _cursor.isNull(_indexOfTier) ? null : _cursor.getString(_indexOfTier);
                  String rank = _cursor.isNull(_indexOfRank) ? null : _cursor.getString(_indexOfRank);
                  int leaguePoints = _cursor.getInt(_indexOfLeaguePoints);
                  int wins = _cursor.getInt(_indexOfWins);
                  int losses = _cursor.getInt(_indexOfLosses);
                  boolean veteran = _cursor.getInt(_indexOfVeteran) != 0;
                  boolean inactive = _cursor.getInt(_indexOfInactive) != 0;
                  boolean hotStreak = _cursor.getInt(_indexOfHotStreak) != 0;
                  boolean freshBlood = _cursor.getInt(_indexOfFreshBlood) != 0;
                  // The constructor arguments follow the adapter's column order, so a new column
                  // must be added in bind(), createQuery() and here together.
                  _result.add(new LolLeagueSummaryDbo(summonerIdValue, queue, tier, rank, leaguePoints, wins, losses, veteran, inactive, hotStreak, freshBlood));
               }
               return _result;
            } finally {
               // Released in finally because this query serves exactly one run.
               _cursor.close();
               _statement.release();
            }
         }
      }, $continuation);
   }

   /**
    * The Flow form of getSummonerMatches. Room runs call() again and emits a new list each time
    * LOLLeagueSummaryDbo is invalidated, so rows written through insertSummonerMatch reach
    * collectors without another call.
    */
   @Override
   public Flow<List<LolLeagueSummaryDbo>> observeSummonerMatches(final String summonerId) {
      // Acquired and bound once for the life of the Flow. Every re-run reuses this same bound
      // query, so summonerId is fixed when the Flow is created.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LOLLeagueSummaryDbo WHERE summonerId = ?", 1);
      if (summonerId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, summonerId);
      }

      // Only LOLLeagueSummaryDbo is watched. Writes to the other tables do not trigger a re-run.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"LOLLeagueSummaryDbo"}, new Callable<List<LolLeagueSummaryDbo>>() {
         @Override
         public List<LolLeagueSummaryDbo> call() {
            // The same mapping as getSummonerMatches, run once per emission.
            Cursor _cursor = DBUtil.query(LolDao.this.database, _statement, false, (CancellationSignal)null);
            try {
               int _indexOfSummonerId = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerId");
               int _indexOfQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "queue");
               int _indexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
               int _indexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
               int _indexOfLeaguePoints = CursorUtil.getColumnIndexOrThrow(_cursor, "leaguePoints");
               int _indexOfWins = CursorUtil.getColumnIndexOrThrow(_cursor, "wins");
               int _indexOfLosses = CursorUtil.getColumnIndexOrThrow(_cursor, "losses");
               int _indexOfVeteran = CursorUtil.getColumnIndexOrThrow(_cursor, "veteran");
               int _indexOfInactive = CursorUtil.getColumnIndexOrThrow(_cursor, "inactive");
               int _indexOfHotStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "hotStreak");
               int _indexOfFreshBlood = CursorUtil.getColumnIndexOrThrow(_cursor, "freshBlood");
               List<LolLeagueSummaryDbo> _result = new ArrayList<>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  String summonerIdValue = _cursor.isNull(_indexOfSummonerId) ? null : _cursor.getString(_indexOfSummonerId);
                  String queue = _cursor.isNull(_indexOfQueue) ? null : _cursor.getString(_indexOfQueue);
                  String tier = _cursor.isNull(_indexOfTier) ? null : _cursor.getString(_indexOfTier);
                  String rank = _cursor.isNull(_indexOfRank) ? null : _cursor.getString(_indexOfRank);
                  int leaguePoints = _cursor.getInt(_indexOfLeaguePoints);
                  int wins = _cursor.getInt(_indexOfWins);
                  int losses = _cursor.getInt(_indexOfLosses);
                  boolean veteran = _cursor.getInt(_indexOfVeteran) != 0;
                  boolean inactive = _cursor.getInt(_indexOfInactive) != 0;
                  boolean hotStreak = _cursor.getInt(_indexOfHotStreak) != 0;
                  boolean freshBlood = _cursor.getInt(_indexOfFreshBlood) != 0;
                  _result.add(new LolLeagueSummaryDbo(summonerIdValue, queue, tier, rank, leaguePoints, wins, losses, veteran, inactive, hotStreak, freshBlood));
               }
               return _result;
            } finally {
               // Only the cursor is closed per run. Releasing the query here would leave later
               // re-runs with a query already handed back to the pool, so release waits for
               // finalize.
               _cursor.close();
            }
         }

         // Runs when the Callable is garbage-collected. In this Flow it is the only place that
         // hands the query back to Room's pool.
         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Watches the LOLLeagueSummaryDbo rows whose summonerId is in ids. The SQL text depends on the
    * list's size, so it is built here rather than taken from a fixed string.
    */
   @Override
   public Flow<List<LolLeagueSummaryDbo>> observeMatchesByIds(List<String> ids) {
      StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("SELECT * FROM LOLLeagueSummaryDbo WHERE summonerId in (");
      // ids must not be null, because size() is called without a check.
      int _inputSize = ids.size();
      // Appends one ? per element, separated by commas. For ids [a, b, c] the SQL ends in in
      // (?,?,?), _argCount is 3, and the loop binds a, b and c at indexes 1, 2 and 3.
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      String _sql = _stringBuilder.toString();
      // The leading 0 is the number of fixed placeholders before the list; this SQL has none.
      int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      // Bind indexes start at 1, not 0.
      int _argIndex = 1;
      // Each element's value is bound now, in the list's iteration order. The query keeps the
      // values bound at creation time even if ids changes later.
      for (String id : ids) {
         // A null element is bound as NULL. Under IN, NULL equals no summonerId, so that element
         // matches no row.
         if (id == null) {
            _statement.bindNull(_argIndex);
         } else {
            _statement.bindString(_argIndex, id);
         }

         ++_argIndex;
      }

      // Re-runs on every change to LOLLeagueSummaryDbo, even one that does not touch the listed
      // summoners, and then emits a full new list.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"LOLLeagueSummaryDbo"}, new Callable<List<LolLeagueSummaryDbo>>() {
         @Override
         public List<LolLeagueSummaryDbo> call() {
            Cursor _cursor = DBUtil.query(LolDao.this.database, _statement, false, (CancellationSignal)null);
            try {
               int _indexOfSummonerId = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerId");
               int _indexOfQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "queue");
               int _indexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
               int _indexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
               int _indexOfLeaguePoints = CursorUtil.getColumnIndexOrThrow(_cursor, "leaguePoints");
               int _indexOfWins = CursorUtil.getColumnIndexOrThrow(_cursor, "wins");
               int _indexOfLosses = CursorUtil.getColumnIndexOrThrow(_cursor, "losses");
               int _indexOfVeteran = CursorUtil.getColumnIndexOrThrow(_cursor, "veteran");
               int _indexOfInactive = CursorUtil.getColumnIndexOrThrow(_cursor, "inactive");
               int _indexOfHotStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "hotStreak");
               int _indexOfFreshBlood = CursorUtil.getColumnIndexOrThrow(_cursor, "freshBlood");
               List<LolLeagueSummaryDbo> _result = new ArrayList<>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  String summonerId = _cursor.isNull(_indexOfSummonerId) ? null : _cursor.getString(_indexOfSummonerId);
                  String queue = _cursor.isNull(_indexOfQueue) ? null : _cursor.getString(_indexOfQueue);
                  String tier = _cursor.isNull(_indexOfTier) ? null : _cursor.getString(_indexOfTier);
                  String rank = _cursor.isNull(_indexOfRank) ? null : _cursor.getString(_indexOfRank);
                  int leaguePoints = _cursor.getInt(_indexOfLeaguePoints);
                  int wins = _cursor.getInt(_indexOfWins);
                  int losses = _cursor.getInt(_indexOfLosses);
                  boolean veteran = _cursor.getInt(_indexOfVeteran) != 0;
                  boolean inactive = _cursor.getInt(_indexOfInactive) != 0;
                  boolean hotStreak = _cursor.getInt(_indexOfHotStreak) != 0;
                  boolean freshBlood = _cursor.getInt(_indexOfFreshBlood) != 0;
                  _result.add(new LolLeagueSummaryDbo(summonerId, queue, tier, rank, leaguePoints, wins, losses, veteran, inactive, hotStreak, freshBlood));
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         // Hands the query back to the pool only once this Callable is finalized, for the same
         // reason as in observeSummonerMatches.
         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Emits up to limit SummonerMatchEntity rows for one summoner, ordered by playedAt descending.
    * It re-runs whenever LOLSummonerMatchDbo changes.
    */
   @Override
   public Flow<List<SummonerMatchEntity>> observeRecentMatches(final String summonerId, final int limit) {
      // playedAt is text, so DESC compares strings. The order matches time only if the stored
      // strings sort like time, as zero-padded, most-significant-first formats do.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LOLSummonerMatchDbo WHERE summonerId = ? ORDER BY playedAt DESC LIMIT ?", 2);
      if (summonerId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, summonerId);
      }

      // limit is bound as the second argument. In SQLite a LIMIT of 0 returns no rows, and a
      // negative LIMIT sets no upper bound.
      _statement.bindLong(2, (long)limit);
      // Only LOLSummonerMatchDbo is watched. Adding a row with insertRecentMatch or
      // insertRecentMatches triggers a new emission.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"LOLSummonerMatchDbo"}, new Callable<List<SummonerMatchEntity>>() {
         @Override
         public List<SummonerMatchEntity> call() {
            Cursor _cursor = DBUtil.query(LolDao.this.database, _statement, false, (CancellationSignal)null);
            try {
               int _indexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _indexOfSummonerId = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerId");
               int _indexOfIsVictory = CursorUtil.getColumnIndexOrThrow(_cursor, "isVictory");
               int _indexOfPlacement = CursorUtil.getColumnIndexOrThrow(_cursor, "placement");
               int _indexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
               int _indexOfPlayedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "playedAt");
               int _indexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _indexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
               int _indexOfKills = CursorUtil.getColumnIndexOrThrow(_cursor, "kills");
               int _indexOfDeaths = CursorUtil.getColumnIndexOrThrow(_cursor, "deaths");
               int _indexOfAssists = CursorUtil.getColumnIndexOrThrow(_cursor, "assists");
               int _indexOfCreepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "creepScore");
               int _indexOfCreepsPerMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "creepsPerMinute");
               int _indexOfMaxMultikill = CursorUtil.getColumnIndexOrThrow(_cursor, "maxMultikill");
               int _indexOfGoldEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "goldEarned");
               int _indexOfDamageInflicted = CursorUtil.getColumnIndexOrThrow(_cursor, "damageInflicted");
               int _indexOfPlayedChampion = CursorUtil.getColumnIndexOrThrow(_cursor, "playedChampion");
               int _indexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
               int _indexOfSpellIcons = CursorUtil.getColumnIndexOrThrow(_cursor, "spellIcons");
               int _indexOfRunesIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "runesIcon");
               int _indexOfAllPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "allPlayers");
               // At most limit rows arrive, already sorted by the SQL, so the list keeps the
               // cursor's order.
               List<SummonerMatchEntity> _result = new ArrayList<>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  String id = _cursor.isNull(_indexOfId) ? null : _cursor.getString(_indexOfId);
                  String summonerIdValue = _cursor.isNull(_indexOfSummonerId) ? null : _cursor.getString(_indexOfSummonerId);
                  boolean isVictory = _cursor.getInt(_indexOfIsVictory) != 0;
                  int placement = _cursor.getInt(_indexOfPlacement);
                  double length = _cursor.getDouble(_indexOfLength);
                  String playedAt = _cursor.isNull(_indexOfPlayedAt) ? null : _cursor.getString(_indexOfPlayedAt);
                  String type = _cursor.isNull(_indexOfType) ? null : _cursor.getString(_indexOfType);
                  String role = _cursor.isNull(_indexOfRole) ? null : _cursor.getString(_indexOfRole);
                  double kills = _cursor.getDouble(_indexOfKills);
                  double deaths = _cursor.getDouble(_indexOfDeaths);
                  double assists = _cursor.getDouble(_indexOfAssists);
                  double creepScore = _cursor.getDouble(_indexOfCreepScore);
                  double creepsPerMinute = _cursor.getDouble(_indexOfCreepsPerMinute);
                  // maxMultikill goes back through getInt, like isVictory and placement above, to
                  // match its bindLong in the adapter.
                  int maxMultikill = _cursor.getInt(_indexOfMaxMultikill);
                  double goldEarned = _cursor.getDouble(_indexOfGoldEarned);
                  double damageInflicted = _cursor.getDouble(_indexOfDamageInflicted);
                  String playedChampion = _cursor.isNull(_indexOfPlayedChampion) ? null : _cursor.getString(_indexOfPlayedChampion);
                  String items = _cursor.isNull(_indexOfItems) ? null : _cursor.getString(_indexOfItems);
                  String spellIcons = _cursor.isNull(_indexOfSpellIcons) ? null : _cursor.getString(_indexOfSpellIcons);
                  String runesIcon = _cursor.isNull(_indexOfRunesIcon) ? null : _cursor.getString(_indexOfRunesIcon);
                  String allPlayers = _cursor.isNull(_indexOfAllPlayers) ? null : _cursor.getString(_indexOfAllPlayers);
                  // The argument order must match the SummonerMatchEntity constructor and the
                  // adapter's column order, or values land in the wrong fields.
                  _result.add(new SummonerMatchEntity(id, summonerIdValue, isVictory, placement, length, playedAt, type, role, kills, deaths, assists, creepScore, creepsPerMinute, maxMultikill, goldEarned, damageInflicted, playedChampion, items, spellIcons, runesIcon, allPlayers));
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Emits the LOLSummonerDbo rows with isFavorite = 1, the same set getSummoners reads once. It
    * re-runs after any change to LOLSummonerDbo.
    */
   @Override
   public Flow<List<LolSummonerDbo>> observeAllSummoners() {
      // Zero bind arguments. This query is held until finalize, because every re-run uses it
      // again.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LOLSummonerDbo WHERE isFavorite = 1", 0);
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"LOLSummonerDbo"}, new Callable<List<LolSummonerDbo>>() {
         @Override
         public List<LolSummonerDbo> call() {
            Cursor _cursor = DBUtil.query(LolDao.this.database, _statement, false, (CancellationSignal)null);
            try {
               int _indexOfSummonerId = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerId");
               int _indexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
               int _indexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _indexOfProfileIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileIconUrl");
               int _indexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
               int _indexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
               int _indexOfLastCheckedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCheckedAt");
               int _indexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
               List<LolSummonerDbo> _result = new ArrayList<>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  String summonerId = _cursor.isNull(_indexOfSummonerId) ? null : _cursor.getString(_indexOfSummonerId);
                  String accountId = _cursor.isNull(_indexOfAccountId) ? null : _cursor.getString(_indexOfAccountId);
                  String name = _cursor.isNull(_indexOfName) ? null : _cursor.getString(_indexOfName);
                  String profileIconUrl = _cursor.isNull(_indexOfProfileIconUrl) ? null : _cursor.getString(_indexOfProfileIconUrl);
                  int level = _cursor.getInt(_indexOfLevel);
                  String region = _cursor.isNull(_indexOfRegion) ? null : _cursor.getString(_indexOfRegion);
                  String lastCheckedAt = _cursor.isNull(_indexOfLastCheckedAt) ? null : _cursor.getString(_indexOfLastCheckedAt);
                  boolean isFavorite = _cursor.getInt(_indexOfIsFavorite) != 0;
                  // One object per favorite row. An empty table or no favorites gives an empty
                  // list.
                  _result.add(new LolSummonerDbo(summonerId, accountId, name, profileIconUrl, level, region, lastCheckedAt, isFavorite));
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Writes one LOLMatchDetailDbo in its own transaction. The row is kept only if
    * setTransactionSuccessful is reached before endTransaction.
    */
   @Override
   public Object insertMatch(final LOLMatchDetailDbo matchDetail, final Continuation<? super Unit> $continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            RoomDatabase _db = LolDao.this.database;
            _db.assertNotSuspendingTransaction();
            // A blocking transaction on the Room thread that CoroutinesRoom.execute chose for this
            // write.
            _db.beginTransaction();

            Unit _result;
            try {
               LolDao.this.matchDetailInsertAdapter.insert(matchDetail);
               // Marked successful only after insert returns. If insert throws, this line is
               // skipped and the endTransaction in finally rolls the write back before the
               // exception reaches the caller.
               LolDao.this.database.setTransactionSuccessful();
               _result = Unit.INSTANCE;
            } finally {
               // endTransaction is in finally so the transaction closes on both paths. Without it
               // a failed insert would leave the database inside an open transaction.
               LolDao.this.database.endTransaction();
            }

            // _result is assigned only inside the try, so this line is reached only after the
            // insert was marked successful.
            return _result;
         }
      }, $continuation);
   }

   /**
    * Writes one LOLMatchTeamDbo row with the same begin, mark-successful and end pattern as
    * insertMatch. observeTeams re-emits once it commits.
    */
   @Override
   public Object insertTeam(final LOLMatchTeamDbo matchTeam, final Continuation<? super Unit> $continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            RoomDatabase _db = LolDao.this.database;
            _db.assertNotSuspendingTransaction();
            _db.beginTransaction();

            Unit _result;
            try {
               // A team row that clashes on a uniqueness constraint of LOLMatchTeamDbo replaces
               // the stored one whole.
               LolDao.this.matchTeamInsertAdapter.insert(matchTeam);
               LolDao.this.database.setTransactionSuccessful();
               _result = Unit.INSTANCE;
            } finally {
               LolDao.this.database.endTransaction();
            }

            return _result;
         }
      }, $continuation);
   }

   /**
    * Writes a LolLeagueSummaryDbo row through the league-summary adapter. After commit,
    * observeSummonerMatches and observeMatchesByIds re-run.
    */
   @Override
   public Object insertSummonerMatch(final LolLeagueSummaryDbo leagueSummary, final Continuation<? super Unit> $continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            RoomDatabase _db = LolDao.this.database;
            _db.assertNotSuspendingTransaction();
            _db.beginTransaction();

            Unit _result;
            try {
               // A row that clashes with an existing league summary replaces all eleven columns at
               // once.
               LolDao.this.leagueSummaryInsertAdapter.insert(leagueSummary);
               LolDao.this.database.setTransactionSuccessful();
               _result = Unit.INSTANCE;
            } finally {
               LolDao.this.database.endTransaction();
            }

            return _result;
         }
      }, $continuation);
   }

   /**
    * Unlike the other single-row inserts, the work is built as an InsertTransactionCallable that
    * receives this DAO and the entry. true still tells CoroutinesRoom this is a write.
    */
   @Override
   public Object insertRecentSearch(final LolSummonerRecentSearchDbo recentSearch, final Continuation<? super Unit> $continuation) {
      return CoroutinesRoom.execute(this.database, true, new InsertTransactionCallable(this, recentSearch), $continuation);
   }

   /**
    * Writes one LolSummonerDbo in its own transaction, using the summoner adapter.
    */
   @Override
   public Object insertSummoner(final LolSummonerDbo summoner, final Continuation<? super Unit> $continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            RoomDatabase _db = LolDao.this.database;
            _db.assertNotSuspendingTransaction();
            _db.beginTransaction();

            Unit _result;
            try {
               // A repeat insert with the same key replaces the whole row, so writing a summoner
               // with isFavorite false removes it from getSummoners and observeAllSummoners.
               LolDao.this.summonerInsertAdapter.insert(summoner);
               LolDao.this.database.setTransactionSuccessful();
               _result = Unit.INSTANCE;
            } finally {
               LolDao.this.database.endTransaction();
            }

            return _result;
         }
      }, $continuation);
   }

   /**
    * Runs the interface's default addLOLMatchDetails inside RoomDatabaseKt.withTransaction. The
    * writes it makes through this DAO therefore commit or roll back together rather than one by
    * one.
    */
   @Override
   public Object insertMatchDetails(final LOLMatchDetail matchDetail, final Moshi details, Continuation<? super Unit> $continuation) {
      // The Function1 stands for the suspend block. Room passes the Continuation as its only
      // argument, and it must be handed on so the default method can suspend and resume inside the
      // transaction.
      return RoomDatabaseKt.withTransaction(this.database, new Function1() {
         @Override
         public Object invoke(Object argument) {
            Continuation continuation = (Continuation) argument;
            // Passes this DAO along with the match detail and the Moshi instance, so the default
            // implementation works through this class's own methods.
            return LOLSummonersDao.DefaultImpls.addLOLMatchDetails(LolDao.this, matchDetail, details, continuation);
         }
      }, $continuation);
   }

   /**
    * Emits every team row for one match and re-runs on changes to LOLMatchTeamDbo. A null matchId
    * is bound as NULL and gives an empty list.
    */
   @Override
   public Flow<List<LOLMatchTeamDbo>> observeTeams(final String matchId) {
      // Bound once for the life of the Flow, so the Flow always follows the matchId given here.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LOLMatchTeamDbo WHERE matchId = ?", 1);
      if (matchId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, matchId);
      }

      return CoroutinesRoom.createFlow(this.database, false, new String[]{"LOLMatchTeamDbo"}, new Callable<List<LOLMatchTeamDbo>>() {
         @Override
         public List<LOLMatchTeamDbo> call() {
            Cursor _cursor = DBUtil.query(LolDao.this.database, _statement, false, (CancellationSignal)null);
            try {
               int _indexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
               int _indexOfTeamType = CursorUtil.getColumnIndexOrThrow(_cursor, "teamType");
               int _indexOfBans = CursorUtil.getColumnIndexOrThrow(_cursor, "bans");
               int _indexOfWinner = CursorUtil.getColumnIndexOrThrow(_cursor, "winner");
               int _indexOfDragonsKilled = CursorUtil.getColumnIndexOrThrow(_cursor, "dragonsKilled");
               int _indexOfBaronsKilled = CursorUtil.getColumnIndexOrThrow(_cursor, "baronsKilled");
               int _indexOfTurretsDown = CursorUtil.getColumnIndexOrThrow(_cursor, "turretsDown");
               int _indexOfInhibitorsDown = CursorUtil.getColumnIndexOrThrow(_cursor, "inhibitorsDown");
               int _indexOfTotalKills = CursorUtil.getColumnIndexOrThrow(_cursor, "totalKills");
               int _indexOfGoldEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "goldEarned");
               List<LOLMatchTeamDbo> _result = new ArrayList<>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  String matchIdValue = _cursor.isNull(_indexOfMatchId) ? null : _cursor.getString(_indexOfMatchId);
                  String teamType = _cursor.isNull(_indexOfTeamType) ? null : _cursor.getString(_indexOfTeamType);
                  String bans = _cursor.isNull(_indexOfBans) ? null : _cursor.getString(_indexOfBans);
                  // winner is rebuilt from the 1 or 0 stored by the team adapter.
                  boolean winner = _cursor.getInt(_indexOfWinner) != 0;
                  // dragonsKilled is read as a nullable string, matching the bindString and
                  // bindNull branches in the adapter.
                  String dragonsKilled = _cursor.isNull(_indexOfDragonsKilled) ? null : _cursor.getString(_indexOfDragonsKilled);
                  int baronsKilled = _cursor.getInt(_indexOfBaronsKilled);
                  int turretsDown = _cursor.getInt(_indexOfTurretsDown);
                  int inhibitorsDown = _cursor.getInt(_indexOfInhibitorsDown);
                  int totalKills = _cursor.getInt(_indexOfTotalKills);
                  // goldEarned is read with getDouble to match its bindDouble.
                  double goldEarned = _cursor.getDouble(_indexOfGoldEarned);
                  _result.add(new LOLMatchTeamDbo(matchIdValue, teamType, bans, winner, dragonsKilled, baronsKilled, turretsDown, inhibitorsDown, totalKills, goldEarned));
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Emits every participant row for one match and re-runs on changes to LOLMatchDetailPlayerDbo.
    * A null matchId gives an empty list.
    */
   @Override
   public Flow<List<LOLMatchDetailPlayerDbo>> observeParticipants(final String matchId) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LOLMatchDetailPlayerDbo WHERE matchId = ?", 1);
      if (matchId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, matchId);
      }

      return CoroutinesRoom.createFlow(this.database, false, new String[]{"LOLMatchDetailPlayerDbo"}, new Callable<List<LOLMatchDetailPlayerDbo>>() {
         @Override
         public List<LOLMatchDetailPlayerDbo> call() {
            Cursor _cursor = DBUtil.query(LolDao.this.database, _statement, false, (CancellationSignal)null);
            try {
               int _indexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
               int _indexOfTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "team");
               int _indexOfSummonerId = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerId");
               int _indexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
               int _indexOfChampion = CursorUtil.getColumnIndexOrThrow(_cursor, "champion");
               int _indexOfKills = CursorUtil.getColumnIndexOrThrow(_cursor, "kills");
               int _indexOfDeaths = CursorUtil.getColumnIndexOrThrow(_cursor, "deaths");
               int _indexOfAssists = CursorUtil.getColumnIndexOrThrow(_cursor, "assists");
               int _indexOfCreepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "creepScore");
               int _indexOfCreepsPerMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "creepsPerMinute");
               int _indexOfMaxMultikill = CursorUtil.getColumnIndexOrThrow(_cursor, "maxMultikill");
               int _indexOfGoldEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "goldEarned");
               int _indexOfDamageInflicted = CursorUtil.getColumnIndexOrThrow(_cursor, "damageInflicted");
               int _indexOfPlacement = CursorUtil.getColumnIndexOrThrow(_cursor, "placement");
               int _indexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
               // Looks up the plural column names spellsIcons and runesIcons that this table uses.
               int _indexOfSpellsIcons = CursorUtil.getColumnIndexOrThrow(_cursor, "spellsIcons");
               int _indexOfRunesIcons = CursorUtil.getColumnIndexOrThrow(_cursor, "runesIcons");
               List<LOLMatchDetailPlayerDbo> _result = new ArrayList<>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  String matchIdValue = _cursor.isNull(_indexOfMatchId) ? null : _cursor.getString(_indexOfMatchId);
                  String team = _cursor.isNull(_indexOfTeam) ? null : _cursor.getString(_indexOfTeam);
                  String summonerId = _cursor.isNull(_indexOfSummonerId) ? null : _cursor.getString(_indexOfSummonerId);
                  String role = _cursor.isNull(_indexOfRole) ? null : _cursor.getString(_indexOfRole);
                  String champion = _cursor.isNull(_indexOfChampion) ? null : _cursor.getString(_indexOfChampion);
                  // The per-player kills, deaths, assists and creepScore come back as ints, unlike
                  // the doubles read for the same stats in the summoner match readers.
                  int kills = _cursor.getInt(_indexOfKills);
                  int deaths = _cursor.getInt(_indexOfDeaths);
                  int assists = _cursor.getInt(_indexOfAssists);
                  int creepScore = _cursor.getInt(_indexOfCreepScore);
                  double creepsPerMinute = _cursor.getDouble(_indexOfCreepsPerMinute);
                  int maxMultikill = _cursor.getInt(_indexOfMaxMultikill);
                  double goldEarned = _cursor.getDouble(_indexOfGoldEarned);
                  double damageInflicted = _cursor.getDouble(_indexOfDamageInflicted);
                  int placement = _cursor.getInt(_indexOfPlacement);
                  String items = _cursor.isNull(_indexOfItems) ? null : _cursor.getString(_indexOfItems);
                  String spellsIcons = _cursor.isNull(_indexOfSpellsIcons) ? null : _cursor.getString(_indexOfSpellsIcons);
                  String runesIcons = _cursor.isNull(_indexOfRunesIcons) ? null : _cursor.getString(_indexOfRunesIcons);
                  _result.add(new LOLMatchDetailPlayerDbo(matchIdValue, team, summonerId, role, champion, kills, deaths, assists, creepScore, creepsPerMinute, maxMultikill, goldEarned, damageInflicted, placement, items, spellsIcons, runesIcons));
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Watches the LOLSummonerDbo rows whose summonerId is in ids. Unlike the favorites readers, it
    * does not filter on isFavorite, so non-favorite rows are included.
    */
   @Override
   public Flow<List<LolSummonerDbo>> observeSummonersByIds(List<String> ids) {
      StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("SELECT * FROM LOLSummonerDbo WHERE summonerId in (");
      int _inputSize = ids.size();
      // For ids [x, y] this appends ?,? and the SQL ends in in (?,?). _argCount is 2, and the loop
      // binds x at 1 and y at 2.
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      String _sql = _stringBuilder.toString();
      int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      // Binds each element in iteration order. A null element is bound as NULL and matches no row.
      for (String id : ids) {
         if (id == null) {
            _statement.bindNull(_argIndex);
         } else {
            _statement.bindString(_argIndex, id);
         }

         ++_argIndex;
      }

      // Re-runs on any change to LOLSummonerDbo and emits the full matching list again.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"LOLSummonerDbo"}, new Callable<List<LolSummonerDbo>>() {
         @Override
         public List<LolSummonerDbo> call() {
            Cursor _cursor = DBUtil.query(LolDao.this.database, _statement, false, (CancellationSignal)null);
            try {
               int _indexOfSummonerId = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerId");
               int _indexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
               int _indexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _indexOfProfileIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileIconUrl");
               int _indexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
               int _indexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
               int _indexOfLastCheckedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCheckedAt");
               int _indexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
               List<LolSummonerDbo> _result = new ArrayList<>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  String summonerId = _cursor.isNull(_indexOfSummonerId) ? null : _cursor.getString(_indexOfSummonerId);
                  String accountId = _cursor.isNull(_indexOfAccountId) ? null : _cursor.getString(_indexOfAccountId);
                  String name = _cursor.isNull(_indexOfName) ? null : _cursor.getString(_indexOfName);
                  String profileIconUrl = _cursor.isNull(_indexOfProfileIconUrl) ? null : _cursor.getString(_indexOfProfileIconUrl);
                  int level = _cursor.getInt(_indexOfLevel);
                  String region = _cursor.isNull(_indexOfRegion) ? null : _cursor.getString(_indexOfRegion);
                  String lastCheckedAt = _cursor.isNull(_indexOfLastCheckedAt) ? null : _cursor.getString(_indexOfLastCheckedAt);
                  boolean isFavorite = _cursor.getInt(_indexOfIsFavorite) != 0;
                  _result.add(new LolSummonerDbo(summonerId, accountId, name, profileIconUrl, level, region, lastCheckedAt, isFavorite));
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Writes one SummonerMatchEntity into LOLSummonerMatchDbo in its own transaction.
    * observeRecentMatches re-emits after the commit.
    */
   @Override
   public Object insertRecentMatch(final SummonerMatchEntity summonerMatch, final Continuation<? super Unit> $continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            RoomDatabase _db = LolDao.this.database;
            _db.assertNotSuspendingTransaction();
            _db.beginTransaction();

            Unit _result;
            try {
               // A match row that clashes with an existing key is replaced whole, so a later copy
               // of the same match overwrites its stats instead of adding a second row.
               LolDao.this.summonerMatchInsertAdapter.insert(summonerMatch);
               LolDao.this.database.setTransactionSuccessful();
               _result = Unit.INSTANCE;
            } finally {
               LolDao.this.database.endTransaction();
            }

            return _result;
         }
      }, $continuation);
   }

   /**
    * Writes one participant row in its own transaction. observeParticipants re-emits after the
    * commit.
    */
   @Override
   public Object insertParticipant(final LOLMatchDetailPlayerDbo matchPlayer, final Continuation<? super Unit> $continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            RoomDatabase _db = LolDao.this.database;
            _db.assertNotSuspendingTransaction();
            _db.beginTransaction();

            Unit _result;
            try {
               // A participant row that clashes on a uniqueness constraint replaces all seventeen
               // columns.
               LolDao.this.matchDetailPlayerInsertAdapter.insert(matchPlayer);
               LolDao.this.database.setTransactionSuccessful();
               _result = Unit.INSTANCE;
            } finally {
               LolDao.this.database.endTransaction();
            }

            return _result;
         }
      }, $continuation);
   }

   /**
    * Emits every recent-search row, oldest searchedTime first. No LIMIT is applied, so the list
    * holds every row currently in the table.
    */
   @Override
   public Flow<List<LolSummonerRecentSearchDbo>> observeRecentSummoners() {
      // ASC puts the smallest searchedTime first. Callers that want the newest entry on top must
      // reverse the list themselves.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LOLSummonerRecentSearchDbo ORDER BY searchedTime ASC", 0);
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"LOLSummonerRecentSearchDbo"}, new Callable<List<LolSummonerRecentSearchDbo>>() {
         @Override
         public List<LolSummonerRecentSearchDbo> call() {
            Cursor _cursor = DBUtil.query(LolDao.this.database, _statement, false, (CancellationSignal)null);
            try {
               int _indexOfSummonerId = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerId");
               int _indexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
               int _indexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _indexOfProfileIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileIconUrl");
               int _indexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
               int _indexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
               int _indexOfSearchedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "searchedTime");
               List<LolSummonerRecentSearchDbo> _result = new ArrayList<>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  String summonerId = _cursor.isNull(_indexOfSummonerId) ? null : _cursor.getString(_indexOfSummonerId);
                  String accountId = _cursor.isNull(_indexOfAccountId) ? null : _cursor.getString(_indexOfAccountId);
                  String name = _cursor.isNull(_indexOfName) ? null : _cursor.getString(_indexOfName);
                  String profileIconUrl = _cursor.isNull(_indexOfProfileIconUrl) ? null : _cursor.getString(_indexOfProfileIconUrl);
                  int level = _cursor.getInt(_indexOfLevel);
                  String region = _cursor.isNull(_indexOfRegion) ? null : _cursor.getString(_indexOfRegion);
                  // searchedTime comes back with getLong, matching the long bound by the
                  // recent-search adapter.
                  long searchedTime = _cursor.getLong(_indexOfSearchedTime);
                  _result.add(new LolSummonerRecentSearchDbo(summonerId, accountId, name, profileIconUrl, level, region, searchedTime));
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Runs the default addSummonerRecentWithLeague inside withTransaction, so everything it writes
    * for this Summoner commits or rolls back together.
    */
   @Override
   public Object insertSummonerDetails(final Summoner summoner, Continuation<? super Unit> $continuation) {
      return RoomDatabaseKt.withTransaction(this.database, new Function1() {
         @Override
         public Object invoke(Object argument) {
            Continuation continuation = (Continuation) argument;
            // The Continuation given by withTransaction is passed on so the default method
            // suspends inside the transaction.
            return LOLSummonersDao.DefaultImpls.addSummonerRecentWithLeague(LolDao.this, summoner, continuation);
         }
      }, $continuation);
   }

   /**
    * A one-shot read of every match row for a summoner. With no ORDER BY or LIMIT, unlike
    * observeRecentMatches, the rows come back in whatever order SQLite returns them.
    */
   @Override
   public Object getRecentMatches(final String summonerId, final Continuation<? super List<SummonerMatchEntity>> $continuation) {
      // One bind argument. It is bound before execute, and the query is released after its only
      // run.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LOLSummonerMatchDbo WHERE summonerId = ?", 1);
      if (summonerId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, summonerId);
      }

      CancellationSignal cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<SummonerMatchEntity>>() {
         @Override
         public List<SummonerMatchEntity> call() {
            Cursor _cursor = DBUtil.query(LolDao.this.database, _statement, false, (CancellationSignal)null);
            try {
               int _indexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _indexOfSummonerId = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerId");
               int _indexOfIsVictory = CursorUtil.getColumnIndexOrThrow(_cursor, "isVictory");
               int _indexOfPlacement = CursorUtil.getColumnIndexOrThrow(_cursor, "placement");
               int _indexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
               int _indexOfPlayedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "playedAt");
               int _indexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _indexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
               int _indexOfKills = CursorUtil.getColumnIndexOrThrow(_cursor, "kills");
               int _indexOfDeaths = CursorUtil.getColumnIndexOrThrow(_cursor, "deaths");
               int _indexOfAssists = CursorUtil.getColumnIndexOrThrow(_cursor, "assists");
               int _indexOfCreepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "creepScore");
               int _indexOfCreepsPerMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "creepsPerMinute");
               int _indexOfMaxMultikill = CursorUtil.getColumnIndexOrThrow(_cursor, "maxMultikill");
               int _indexOfGoldEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "goldEarned");
               int _indexOfDamageInflicted = CursorUtil.getColumnIndexOrThrow(_cursor, "damageInflicted");
               int _indexOfPlayedChampion = CursorUtil.getColumnIndexOrThrow(_cursor, "playedChampion");
               int _indexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
               int _indexOfSpellIcons = CursorUtil.getColumnIndexOrThrow(_cursor, "spellIcons");
               int _indexOfRunesIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "runesIcon");
               int _indexOfAllPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "allPlayers");
               List<SummonerMatchEntity> _result = new ArrayList<>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  String id = _cursor.isNull(_indexOfId) ? null : _cursor.getString(_indexOfId);
                  String summonerIdValue = _cursor.isNull(_indexOfSummonerId) ? null : _cursor.getString(_indexOfSummonerId);
                  boolean isVictory = _cursor.getInt(_indexOfIsVictory) != 0;
                  int placement = _cursor.getInt(_indexOfPlacement);
                  double length = _cursor.getDouble(_indexOfLength);
                  String playedAt = _cursor.isNull(_indexOfPlayedAt) ? null : _cursor.getString(_indexOfPlayedAt);
                  String type = _cursor.isNull(_indexOfType) ? null : _cursor.getString(_indexOfType);
                  String role = _cursor.isNull(_indexOfRole) ? null : _cursor.getString(_indexOfRole);
                  double kills = _cursor.getDouble(_indexOfKills);
                  double deaths = _cursor.getDouble(_indexOfDeaths);
                  double assists = _cursor.getDouble(_indexOfAssists);
                  double creepScore = _cursor.getDouble(_indexOfCreepScore);
                  double creepsPerMinute = _cursor.getDouble(_indexOfCreepsPerMinute);
                  int maxMultikill = _cursor.getInt(_indexOfMaxMultikill);
                  double goldEarned = _cursor.getDouble(_indexOfGoldEarned);
                  double damageInflicted = _cursor.getDouble(_indexOfDamageInflicted);
                  String playedChampion = _cursor.isNull(_indexOfPlayedChampion) ? null : _cursor.getString(_indexOfPlayedChampion);
                  String items = _cursor.isNull(_indexOfItems) ? null : _cursor.getString(_indexOfItems);
                  String spellIcons = _cursor.isNull(_indexOfSpellIcons) ? null : _cursor.getString(_indexOfSpellIcons);
                  String runesIcon = _cursor.isNull(_indexOfRunesIcon) ? null : _cursor.getString(_indexOfRunesIcon);
                  String allPlayers = _cursor.isNull(_indexOfAllPlayers) ? null : _cursor.getString(_indexOfAllPlayers);
                  _result.add(new SummonerMatchEntity(id, summonerIdValue, isVictory, placement, length, playedAt, type, role, kills, deaths, assists, creepScore, creepsPerMinute, maxMultikill, goldEarned, damageInflicted, playedChampion, items, spellIcons, runesIcon, allPlayers));
               }
               return _result;
            } finally {
               _cursor.close();
               // Released in finally because this query serves only this call.
               _statement.release();
            }
         }
      }, $continuation);
   }

   /**
    * Emits the single LOLSummonerDbo row for one summonerId, with no isFavorite filter, and
    * re-runs on any change to LOLSummonerDbo.
    */
   @Override
   public Flow<LolSummonerDbo> observeSummoner(final String summonerId) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LOLSummonerDbo WHERE summonerId = ?", 1);
      if (summonerId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, summonerId);
      }

      return CoroutinesRoom.createFlow(this.database, false, new String[]{"LOLSummonerDbo"}, new Callable<LolSummonerDbo>() {
         @Override
         public LolSummonerDbo call() {
            Cursor _cursor = DBUtil.query(LolDao.this.database, _statement, false, (CancellationSignal)null);
            try {
               int _indexOfSummonerId = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerId");
               int _indexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
               int _indexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _indexOfProfileIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileIconUrl");
               int _indexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
               int _indexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
               int _indexOfLastCheckedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCheckedAt");
               int _indexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
               // Stays null when no row matches, so collectors receive null for a summoner that is
               // not stored.
               LolSummonerDbo _result = null;
               // Only the first row is read. If several rows shared this summonerId, the rest
               // would be ignored.
               if (_cursor.moveToFirst()) {
                  String summonerIdValue = _cursor.isNull(_indexOfSummonerId) ? null : _cursor.getString(_indexOfSummonerId);
                  String accountId = _cursor.isNull(_indexOfAccountId) ? null : _cursor.getString(_indexOfAccountId);
                  String name = _cursor.isNull(_indexOfName) ? null : _cursor.getString(_indexOfName);
                  String profileIconUrl = _cursor.isNull(_indexOfProfileIconUrl) ? null : _cursor.getString(_indexOfProfileIconUrl);
                  int level = _cursor.getInt(_indexOfLevel);
                  String region = _cursor.isNull(_indexOfRegion) ? null : _cursor.getString(_indexOfRegion);
                  String lastCheckedAt = _cursor.isNull(_indexOfLastCheckedAt) ? null : _cursor.getString(_indexOfLastCheckedAt);
                  boolean isFavorite = _cursor.getInt(_indexOfIsFavorite) != 0;
                  _result = new LolSummonerDbo(summonerIdValue, accountId, name, profileIconUrl, level, region, lastCheckedAt, isFavorite);
               }
               // Either the mapped row or null. The cursor is closed in finally, and the query is
               // kept for the next emission.
               return _result;
            } finally {
               _cursor.close();
            }
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Runs the default addLOLSummonerMatches for the whole list inside one withTransaction. A
    * failure part way through therefore keeps none of the rows written in that transaction.
    */
   @Override
   public Object insertRecentMatches(final List<SummonerMatchEntity> matches, Continuation<? super Unit> $continuation) {
      return RoomDatabaseKt.withTransaction(this.database, new Function1() {
         @Override
         public Object invoke(Object argument) {
            Continuation continuation = (Continuation) argument;
            // Passes this DAO and the list unchanged, along with the transaction's Continuation.
            return LOLSummonersDao.DefaultImpls.addLOLSummonerMatches(LolDao.this, matches, continuation);
         }
      }, $continuation);
   }

   /**
    * Runs the default addSummonerWithLeague inside withTransaction and forwards isFavorite, so the
    * favorite flag and the other writes commit together.
    */
   @Override
   public Object insertSummonerRecord(final Summoner summoner, final boolean isFavorite, Continuation<? super Unit> $continuation) {
      return RoomDatabaseKt.withTransaction(this.database, new Function1() {
         @Override
         public Object invoke(Object argument) {
            Continuation continuation = (Continuation) argument;
            return LOLSummonersDao.DefaultImpls.addSummonerWithLeague(LolDao.this, summoner, isFavorite, continuation);
         }
      }, $continuation);
   }

   /**
    * Returns the id column of every LOLSummonerMatchDbo row for one summoner, which holds match
    * ids rather than summoner ids. It is read once, and the query is then released.
    */
   @Override
   public Object getSummonerIds(final String summonerId, final Continuation<? super List<String>> $continuation) {
      // Selecting the single id column lets the loop read column 0 directly instead of looking an
      // index up by name.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM LOLSummonerMatchDbo WHERE summonerId = ?", 1);
      if (summonerId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, summonerId);
      }

      CancellationSignal cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<String>>() {
         @Override
         public List<String> call() {
            Cursor _cursor = DBUtil.query(LolDao.this.database, _statement, false, (CancellationSignal)null);
            try {
               // Sized to the row count. A summoner with no stored matches gives an empty list.
               List<String> _result = new ArrayList<>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  // A NULL id becomes a null element, so the list may contain nulls.
                  _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
               }
               return _result;
            } finally {
               _cursor.close();
               _statement.release();
            }
         }
      }, $continuation);
   }

   /**
    * Emits the single LOLMatchDetailDbo for one matchId, or null when none is stored. It re-runs
    * on changes to LOLMatchDetailDbo.
    */
   @Override
   public Flow<LOLMatchDetailDbo> observeMatchDetails(final String matchId) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LOLMatchDetailDbo WHERE matchId = ?", 1);
      if (matchId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, matchId);
      }

      return CoroutinesRoom.createFlow(this.database, false, new String[]{"LOLMatchDetailDbo"}, new Callable<LOLMatchDetailDbo>() {
         @Override
         public LOLMatchDetailDbo call() {
            Cursor _cursor = DBUtil.query(LolDao.this.database, _statement, false, (CancellationSignal)null);
            try {
               int _indexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
               int _indexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _indexOfPlayedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "playedAt");
               int _indexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
               // Stays null unless moveToFirst finds a row, so an unknown match emits null rather
               // than throwing.
               LOLMatchDetailDbo _result = null;
               if (_cursor.moveToFirst()) {
                  String matchIdValue = _cursor.isNull(_indexOfMatchId) ? null : _cursor.getString(_indexOfMatchId);
                  String type = _cursor.isNull(_indexOfType) ? null : _cursor.getString(_indexOfType);
                  String playedAt = _cursor.isNull(_indexOfPlayedAt) ? null : _cursor.getString(_indexOfPlayedAt);
                  // length is read back with getDouble, matching the bindDouble in the detail
                  // adapter.
                  double length = _cursor.getDouble(_indexOfLength);
                  _result = new LOLMatchDetailDbo(matchIdValue, type, playedAt, length);
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }
}
