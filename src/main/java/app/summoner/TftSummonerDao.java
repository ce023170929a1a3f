/*
 * Stores and reads summoner, league, match-list, match and match-participant rows in a Room
 * database for the SummonersDao interface. Each single-row write goes through one of six insertion
 * adapters, one per table, as an INSERT OR REPLACE inside its own transaction. The compound writes
 * hand this instance to the interface's default bodies inside withTransaction, so all of their
 * nested writes commit or roll back together. One-shot reads acquire a pooled query, bind their
 * arguments, map cursor columns by name into row objects and release the query in finally. The
 * observe methods instead return a Flow that keeps one bound query and reruns it whenever its
 * watched table changes, releasing the query only when the callable is finalized.
 */
package app.summoner;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.Flow;

import app.tft.TFTSummonerV2;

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

import tft.db.TftMatchDbo;
import tft.db.TftMatchListDbo;
import tft.db.TftMatchParticipantDbo;
import tft.db.TftSummonerDbo;
import tft.db.TftSummonerLeagueDbo;
import tft.db.TftSummonerRecentSearchDbo;

import kotlin.coroutines.Continuation;

/**
 * The unchecked warnings suppressed here come from the raw Continuation casts inside the
 * withTransaction lambdas, where Room's block parameter is handed on untyped to the interface's
 * default bodies.
 */
@SuppressWarnings("unchecked")
public final class TftSummonerDao implements SummonersDao {
   /**
    * Every adapter, shared statement, transaction and query in this class runs against this
    * database. The constructor builds the adapters and statements against the same instance, and
    * the field is final, so they cannot drift apart.
    */
   public final RoomDatabase __db;
   /**
    * Writes TFTSummoner rows. updateSummoner is its only caller in this class, and the one adapter
    * serves every call rather than being built per write.
    */
   public final EntityInsertionAdapter<TftSummonerDbo> __insertAdapterOfTftSummonerDbo;
   /**
    * Writes TFTSummonerRecentSearch rows and is reached only through insertRecentSearch and the
    * insertOne helper.
    */
   public final EntityInsertionAdapter<TftSummonerRecentSearchDbo> __insertAdapterOfTftSummonerRecentSearchDbo;
   /**
    * Writes TFTSummonerLeagueDbo rows. upsertMatch is its only caller here, and
    * getMatchesForSummoner and the two league observers read these rows back.
    */
   public final EntityInsertionAdapter<TftSummonerLeagueDbo> __insertAdapterOfTftSummonerLeagueDbo;
   /**
    * Writes TFTMatchListDbo rows for insertMatchId. getMatchIds later filters these rows against
    * the participant table.
    */
   public final EntityInsertionAdapter<TftMatchListDbo> __insertAdapterOfTftMatchListDbo;
   /**
    * Writes TFTMatchParticipant rows for insertMatchParticipant. A row here removes its match from
    * getMatchIds for the same summonerId.
    */
   public final EntityInsertionAdapter<TftMatchParticipantDbo> __insertAdapterOfTftMatchParticipantDbo;
   /**
    * Writes TFTMatch rows for insertMatch, which goes through insertOne. findLatestMatchId reads
    * one column back from this table.
    */
   public final EntityInsertionAdapter<TftMatchDbo> __insertAdapterOfTftMatchDbo;
   /**
    * One compiled DELETE shared across calls. acquire() hands it out and release() must follow, as
    * deleteRecentSearch does in finally; otherwise later acquires keep compiling fresh statements.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteRecentSearch;
   /**
    * Shared DELETE on TFTSummoner keyed by puuid. Only deleteSummoner uses it, with the same
    * acquire and release pairing.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteSummoner;
   /**
    * Builds one insert adapter per table and the recent-search delete. In every adapter, the SQL
    * in createQuery() and the binder bind() must list columns in the same order.
    */
   public TftSummonerDao(final RoomDatabase __db) {
      this.__db = __db;
      // INSERT OR REPLACE means a new row whose key collides with a stored one replaces that row
      // instead of failing. A second write with the same key therefore overwrites all nine
      // columns, isFavorite included.
      this.__insertAdapterOfTftSummonerDbo = new EntityInsertionAdapter<TftSummonerDbo>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `TFTSummoner` (`summonerId`,`accountId`,`puuid`,`summonerName`,`summonerLevel`,`region`,`profileIconURL`,`lastCheckedAt`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?)";
         }

         // Bind positions follow the column list in createQuery(). A column added there needs a bind at the
         // same index here, and a null field binds SQL NULL rather than a string.
         @Override
         public void bind(final SupportSQLiteStatement statement, final TftSummonerDbo entity) {
            if (entity.summonerId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.summonerId);
            }
            if (entity.accountId == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.accountId);
            }
            if (entity.puuid == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.puuid);
            }
            if (entity.summonerName == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.summonerName);
            }
            // summonerLevel is a primitive int, so it has no null branch and is always bound as a
            // number.
            statement.bindLong(5, entity.summonerLevel);
            if (entity.region == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.region);
            }
            if (entity.profileIconURL == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.profileIconURL);
            }
            if (entity.lastCheckedAt == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.lastCheckedAt);
            }
            // The boolean becomes 1 or 0 because the column is an integer. True binds 1, which is
            // exactly what the isFavorite = 1 filter in getAllSummoners and observeAllSummoners
            // selects.
            final int _tmp = entity.isFavorite ? 1 : 0;
            statement.bindLong(9, _tmp);
         }
      };
      // Recent searches carry searchedTime in place of lastCheckedAt and isFavorite, so this table
      // takes eight columns where the summoner table takes nine. A repeated key again replaces the
      // stored row.
      this.__insertAdapterOfTftSummonerRecentSearchDbo = new EntityInsertionAdapter<TftSummonerRecentSearchDbo>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `TFTSummonerRecentSearch` (`summonerId`,`accountId`,`puuid`,`summonerName`,`summonerLevel`,`region`,`profileIconURL`,`searchedTime`) VALUES (?,?,?,?,?,?,?,?)";
         }

         // Positions 1 to 7 bind the same fields in the same order as the summoner binder.
         // Position 8 takes searchedTime, the value getRecentSearches sorts on.
         @Override
         public void bind(final SupportSQLiteStatement statement, final TftSummonerRecentSearchDbo entity) {
            if (entity.summonerId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.summonerId);
            }
            if (entity.accountId == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.accountId);
            }
            if (entity.puuid == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.puuid);
            }
            if (entity.summonerName == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.summonerName);
            }
            statement.bindLong(5, entity.summonerLevel);
            if (entity.region == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.region);
            }
            if (entity.profileIconURL == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.profileIconURL);
            }
            // searchedTime is a primitive long bound without conversion. getRecentSearches reads
            // it back with getLong, so large values keep all their digits.
            statement.bindLong(8, entity.searchedTime);
         }
      };
      // League rows hold four nullable strings followed by three primitive int counters. Writing a
      // row whose key matches a stored one replaces tier, rank, points and counts together.
      this.__insertAdapterOfTftSummonerLeagueDbo = new EntityInsertionAdapter<TftSummonerLeagueDbo>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `TFTSummonerLeagueDbo` (`summonerId`,`queueType`,`tier`,`rank`,`leaguePoints`,`wins`,`losses`) VALUES (?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement, final TftSummonerLeagueDbo entity) {
            if (entity.summonerId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.summonerId);
            }
            if (entity.queueType == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.queueType);
            }
            if (entity.tier == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.tier);
            }
            if (entity.rank == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.rank);
            }
            // leaguePoints, wins and losses skip the null check because they are primitive ints.
            // The readers map them back with getInt.
            statement.bindLong(5, entity.leaguePoints);
            statement.bindLong(6, entity.wins);
            statement.bindLong(7, entity.losses);
         }
      };
      // Match-list rows tie a puuid and summonerId to a matchId and its playedAt text. getMatchIds
      // selects them per summonerId.
      this.__insertAdapterOfTftMatchListDbo = new EntityInsertionAdapter<TftMatchListDbo>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `TFTMatchListDbo` (`puuid`,`matchId`,`summonerId`,`playedAt`) VALUES (?,?,?,?)";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement, final TftMatchListDbo entity) {
            if (entity.puuid == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.puuid);
            }
            if (entity.matchId == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.matchId);
            }
            if (entity.summonerId == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.summonerId);
            }
            if (entity.playedAt == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.playedAt);
            }
         }
      };
      // The NOT IN subquery in getMatchIds checks the participant rows written here, and
      // observeRecentParticipants and observeParticipantsFor read them back.
      this.__insertAdapterOfTftMatchParticipantDbo = new EntityInsertionAdapter<TftMatchParticipantDbo>(__db) {
         @Override
         public String createQuery() {
            // Fifteen columns, bound in this exact order by bind() below. traits and champions are
            // stored as single strings.
            return "INSERT OR REPLACE INTO `TFTMatchParticipant` (`matchId`,`summonerId`,`littleLegendUrl`,`puuid`,`goldLeft`,`queueType`,`round`,`level`,`placement`,`gameLength`,`kills`,`damage`,`traits`,`champions`,`playedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement, final TftMatchParticipantDbo entity) {
            if (entity.matchId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.matchId);
            }
            if (entity.summonerId == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.summonerId);
            }
            if (entity.littleLegendUrl == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.littleLegendUrl);
            }
            if (entity.puuid == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.puuid);
            }
            // goldLeft, round, level, placement, kills and damage are primitive ints and never
            // bind NULL. They sit at positions 5, 7, 8, 9, 11 and 12, between the string columns.
            statement.bindLong(5, entity.goldLeft);
            if (entity.queueType == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.queueType);
            }
            statement.bindLong(7, entity.round);
            statement.bindLong(8, entity.level);
            statement.bindLong(9, entity.placement);
            // gameLength is bound as text here, as it is in the match table, so readers get back
            // exactly the string that was stored.
            if (entity.gameLength == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.gameLength);
            }
            statement.bindLong(11, entity.kills);
            statement.bindLong(12, entity.damage);
            if (entity.traits == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, entity.traits);
            }
            if (entity.champions == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, entity.champions);
            }
            // playedAt binds as text, so the DESC ordering in observeRecentParticipants compares
            // these strings character by character.
            if (entity.playedAt == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, entity.playedAt);
            }
         }
      };
      // Match rows keep participantPuuids in one string column, and findLatestMatchId hands that
      // string back whole without splitting it.
      this.__insertAdapterOfTftMatchDbo = new EntityInsertionAdapter<TftMatchDbo>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `TFTMatch` (`matchId`,`playedAt`,`gameLength`,`participantPuuids`,`queueType`) VALUES (?,?,?,?,?)";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement, final TftMatchDbo entity) {
            if (entity.matchId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.matchId);
            }
            if (entity.playedAt == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.playedAt);
            }
            if (entity.gameLength == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.gameLength);
            }
            if (entity.participantPuuids == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.participantPuuids);
            }
            if (entity.queueType == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.queueType);
            }
         }
      };
      // Deletes all recent-search rows with the given summonerId. Its single placeholder is bound
      // on each call in deleteRecentSearch.
      this.__preparedStmtOfDeleteRecentSearch = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            final String _query = "DELETE FROM TFTSummonerRecentSearch WHERE summonerId = ?";
            return _query;
         }
      };
      // Removes TFTSummoner rows by puuid. The WHERE has no isFavorite condition, so favourite and
      // non-favourite rows are deleted alike.
      this.__preparedStmtOfDeleteSummoner = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            final String _query = "DELETE FROM TFTSummoner WHERE puuid = ?";
            return _query;
         }
      };
      new AtomicBoolean(false);
      new AtomicBoolean(false);
   }

   /**
    * Kotlin suspend functions appear in Java in this form, returning Object with a trailing
    * Continuation. The Object is either the result or the suspension marker, and the same holds
    * for every suspend method below. If the default body throws, withTransaction rolls back every
    * write it made and rethrows to the caller.
    */
   @Override
   public Object insertSummonerWithLeague(final TFTSummonerV2 summoner,
       final Continuation<? super Unit> $completion) {
      // The interface's default body does the work. Passing this instance means that body's writes
      // go through this class's adapters, and all of it runs inside the block handed to withTransaction.
      return RoomDatabaseKt.withTransaction(__db, (continuation) -> SummonersDao.DefaultImpls.addSummonerRecentSearchWithLeague(TftSummonerDao.this, summoner, (Continuation) continuation), $completion);
   }

   /**
    * The write is the adapter's INSERT OR REPLACE even though the method is named an update. A
    * missing row is created, and an existing row with a colliding key is replaced in full,
    * isFavorite included.
    */
   @Override
   public Object updateSummoner(final TftSummonerDbo summoner,
       final Continuation<? super Unit> $completion) {
      // A single-row write. setTransactionSuccessful() is reached only when the insert returned
      // without throwing, and endTransaction() in finally runs on both paths. The result is the unit value Unit.INSTANCE.
      return CoroutinesRoom.execute(__db, true, () -> {
        // This Room check throws IllegalStateException when the block runs on a coroutine context
        // inherited from a withTransaction block but on a thread that is not part of that
        // transaction.
        __db.assertNotSuspendingTransaction();
        // Inside an outer transaction this call nests, and the row persists only if the outer
        // transaction is also marked successful.
        __db.beginTransaction();
        try {
          // The adapter acquires its compiled INSERT OR REPLACE, binds this one row, and releases
          // the statement again before returning.
          TftSummonerDao.this.__insertAdapterOfTftSummonerDbo.insert(summoner);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
      , $completion);
   }

   /**
    * Writes a single match-list row in its own transaction. The list form, insertMatchIds, goes
    * through the interface's default body instead.
    */
   @Override
   public Object insertMatchId(final TftMatchListDbo matchList,
       final Continuation<? super Unit> $completion) {
      // If the caller is already inside a Room transaction, execute runs the block directly there.
      // Otherwise it moves to Room's transaction executor and resumes the coroutine with Unit
      // after the commit.
      return CoroutinesRoom.execute(__db, true, () -> {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // A colliding key replaces the stored match-list row, so saving the same match again
          // refreshes its fields instead of adding a duplicate.
          TftSummonerDao.this.__insertAdapterOfTftMatchListDbo.insert(matchList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
      , $completion);
   }

   /**
    * Writes one participant row. Once it is committed, getMatchIds stops returning that matchId
    * for the participant's summonerId.
    */
   @Override
   public Object insertMatchParticipant(final TftMatchParticipantDbo item,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(__db, true, () -> {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          TftSummonerDao.this.__insertAdapterOfTftMatchParticipantDbo.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
      , $completion);
   }

   /**
    * If the default body throws partway through the list, withTransaction rolls back the rows it
    * had already written, so the list is not left half-saved.
    */
   @Override
   public Object insertMatchIds(final List<TftMatchListDbo> matchList,
       final Continuation<? super Unit> $completion) {
      // The whole list is written by the interface's default body, inside the block handed to
      // withTransaction, through this instance.
      return RoomDatabaseKt.withTransaction(__db, (continuation) -> SummonersDao.DefaultImpls.insertMatchIds(TftSummonerDao.this, matchList, (Continuation) continuation), $completion);
   }

   /**
    * Takes a league row, not a match, and writes it through the league adapter. Re-sending a row
    * with a colliding key replaces the stored tier, rank, points and counts.
    */
   @Override
   public Object upsertMatch(final TftSummonerLeagueDbo item,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(__db, true, () -> {
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();
            try {
              TftSummonerDao.this.__insertAdapterOfTftSummonerLeagueDbo.insert(item);
              __db.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
            }
          }
          , $completion);
   }

   /**
    * forceApiUpdate is passed unchanged to addSummonerWithLeague and is never read in this class.
    * insertSummonerWithLeague calls addSummonerRecentSearchWithLeague, while this method calls
    * addSummonerWithLeague.
    */
   @Override
   public Object updateSummonerLeague(final TFTSummonerV2 summoner, final boolean forceApiUpdate,
       final Continuation<? super Unit> $completion) {
      return RoomDatabaseKt.withTransaction(__db, (continuation) -> SummonersDao.DefaultImpls.addSummonerWithLeague(TftSummonerDao.this, summoner, forceApiUpdate, (Continuation) continuation), $completion);
   }

   /**
    * If the default body fails, the rollback undoes whatever it had written for either argument.
    * Readers such as getMatchIds then still see the state from before the call.
    */
   @Override
   public Object addMatchParticipantAndUpdateMatchId(final TftMatchParticipantDbo participant,
       final TftMatchListDbo matchList, final Continuation<? super Unit> $completion) {
      // The participant and its match-list row are both handed to the default body in one withTransaction
      // block.
      return RoomDatabaseKt.withTransaction(__db, (continuation) -> SummonersDao.DefaultImpls.addMatchParticipantAndUpdateMatchId(TftSummonerDao.this, participant, matchList, (Continuation) continuation), $completion);
   }

   /**
    * summoners arrive as TFTSummonerV2 values, not row objects, so any conversion to rows happens
    * in the default body. An exception there undoes every write it made for the three arguments.
    */
   @Override
   public Object addMatchDetails(final TftMatchDbo match,
       final List<TftMatchParticipantDbo> participants, final List<TFTSummonerV2> summoners,
       final Continuation<? super Unit> $completion) {
      // The match, its participants and their summoners go to the default body together in one
      // withTransaction block.
      return RoomDatabaseKt.withTransaction(__db, (continuation) -> SummonersDao.DefaultImpls.addMatchDetails(TftSummonerDao.this, match, participants, summoners, (Continuation) continuation), $completion);
   }

   /**
    * A null summonerId binds SQL NULL, and summonerId = NULL is never true, so the call deletes
    * nothing and still returns normally.
    */
   @Override
   public Object deleteRecentSearch(final String summonerId,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(__db, true, () -> {
        // acquire() reuses the compiled DELETE unless another caller is holding it. In that case a
        // separate statement is compiled for this call.
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentSearch.acquire();
        try {
          if (summonerId == null) {
            _stmt.bindNull(1);
          } else {
            _stmt.bindString(1, summonerId);
          }
          // The id is bound before this sequence starts. setTransactionSuccessful() is reached only
          // if the delete did not throw, while endTransaction() runs on both paths.
          __db.assertNotSuspendingTransaction();
          __db.beginTransaction();
          try {
            // The number of deleted rows returned here is dropped. Callers only ever get Unit,
            // whether zero or many rows were removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Runs even when binding or the delete throws, returning the statement so the next
          // deleteRecentSearch can reuse it.
          __preparedStmtOfDeleteRecentSearch.release(_stmt);
        }
        return Unit.INSTANCE;
      }
      , $completion);
   }

   /** One row through one insert adapter, in a transaction (the single-row insert methods' body). */
   private <T> Object insertOne(final EntityInsertionAdapter<T> adapter, final T row,
       final Continuation<? super Unit> $completion) {
      // true selects Room's transaction executor, so the write runs off the caller's thread. The
      // coroutine resumes with Unit once the commit is done.
      return CoroutinesRoom.execute(__db, true, () -> {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // T ties the adapter's row type to the row, so a caller such as insertMatch cannot pass
          // a recent-search row to the match adapter.
          adapter.insert(row);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
      , $completion);
   }

   /**
    * Writes one TFTMatch row through insertOne. Replacing an existing match overwrites its
    * participantPuuids string, which findLatestMatchId reads.
    */
   @Override
   public Object insertMatch(final TftMatchDbo match,
       final Continuation<? super Unit> $completion) {
      return insertOne(__insertAdapterOfTftMatchDbo, match, $completion);
   }

   /**
    * A recent-search row whose key collides with a stored one replaces it, searchedTime included.
    * This moves the row within the oldest-first order of getRecentSearches instead of adding a
    * second entry.
    */
   @Override
   public Object insertRecentSearch(final TftSummonerRecentSearchDbo recentSearch,
       final Continuation<? super Unit> $completion) {
      return insertOne(__insertAdapterOfTftSummonerRecentSearchDbo, recentSearch, $completion);
   }

   /**
    * Follows the same bind, delete and release sequence as deleteRecentSearch, but keyed on puuid.
    * Once a delete that removes rows commits, flows watching TFTSummoner, such as observeSummoner,
    * rerun their queries.
    */
   @Override
   public Object deleteSummoner(final String puuid,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(__db, true, () -> {
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSummoner.acquire();
        try {
          // A null puuid binds SQL NULL, which never equals any stored puuid, so nothing is
          // deleted.
          if (puuid == null) {
            _stmt.bindNull(1);
          } else {
            _stmt.bindString(1, puuid);
          }
          __db.assertNotSuspendingTransaction();
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the shared DELETE even on failure, so deleteSummoner can reuse it next time.
          __preparedStmtOfDeleteSummoner.release(_stmt);
        }
        return Unit.INSTANCE;
      }
      , $completion);
   }

   /**
    * Returns the participantPuuids string of the TFTMatch row whose matchId equals the argument,
    * which is named summonerId here. The string comes back unsplit.
    */
   @Override
   public Object findLatestMatchId(final String summonerId,
       final Continuation<? super String> $completion) {
      final String _sql = "SELECT participantPuuids FROM TFTMatch WHERE TFTMatch.matchId = ?";
      // The pooled query is sized for one argument and must be released exactly once. The finally
      // block below does this after closing the cursor.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (summonerId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, summonerId);
      }
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      // false means no transaction is opened for this read. execute ties the CancellationSignal to
      // the coroutine's cancellation.
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, (Callable<String>)() -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final String _result;
               // No matching row and a stored NULL both give null, so callers cannot tell these
               // two cases apart from the result.
               if (_cursor.moveToFirst()) {
                  if (_cursor.isNull(0)) {
                     _result = null;
                  } else {
                     _result = _cursor.getString(0);
                  }
               } else {
                  _result = null;
               }
               return _result;
            } finally {
               _cursor.close();
               // After release the pool may hand this query object to another caller, so it must
               // not be touched once this line has run.
               _statement.release();
            }
          }
          , $completion);
   }

   /**
    * Returns only rows whose isFavorite is 1, that is, rows saved with isFavorite true. No
    * favourites, or an empty table, gives an empty list rather than null.
    */
   @Override
   public Object getAllSummoners(final Continuation<? super List<TftSummonerDbo>> $completion) {
      final String _sql = "SELECT * FROM TFTSummoner where isFavorite = 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, (Callable<List<TftSummonerDbo>>)() -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               // Columns are found by name, so the mapping does not depend on the table's column
               // order. A missing column throws IllegalArgumentException before any row is read.
               final int _cursorIndexOfSummonerId = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerId");
               final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
               final int _cursorIndexOfPuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "puuid");
               final int _cursorIndexOfSummonerName = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerName");
               final int _cursorIndexOfSummonerLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerLevel");
               final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
               final int _cursorIndexOfProfileIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "profileIconURL");
               final int _cursorIndexOfLastCheckedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCheckedAt");
               final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
               // getCount() only sizes the list up front. Rows are still appended one at a time as
               // the loop walks the cursor.
               final List<TftSummonerDbo> _result = new ArrayList<TftSummonerDbo>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final TftSummonerDbo _item;
                  final String _tmpSummonerId;
                  if (_cursor.isNull(_cursorIndexOfSummonerId)) {
                     _tmpSummonerId = null;
                  } else {
                     _tmpSummonerId = _cursor.getString(_cursorIndexOfSummonerId);
                  }
                  final String _tmpAccountId;
                  if (_cursor.isNull(_cursorIndexOfAccountId)) {
                     _tmpAccountId = null;
                  } else {
                     _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                  }
                  final String _tmpPuuid;
                  if (_cursor.isNull(_cursorIndexOfPuuid)) {
                     _tmpPuuid = null;
                  } else {
                     _tmpPuuid = _cursor.getString(_cursorIndexOfPuuid);
                  }
                  final String _tmpSummonerName;
                  if (_cursor.isNull(_cursorIndexOfSummonerName)) {
                     _tmpSummonerName = null;
                  } else {
                     _tmpSummonerName = _cursor.getString(_cursorIndexOfSummonerName);
                  }
                  final int _tmpSummonerLevel;
                  // Android cursors return 0 from getInt for a NULL value, so a missing
                  // summonerLevel reads as 0 rather than failing.
                  _tmpSummonerLevel = _cursor.getInt(_cursorIndexOfSummonerLevel);
                  final String _tmpRegion;
                  if (_cursor.isNull(_cursorIndexOfRegion)) {
                     _tmpRegion = null;
                  } else {
                     _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                  }
                  final String _tmpProfileIconURL;
                  if (_cursor.isNull(_cursorIndexOfProfileIconURL)) {
                     _tmpProfileIconURL = null;
                  } else {
                     _tmpProfileIconURL = _cursor.getString(_cursorIndexOfProfileIconURL);
                  }
                  final String _tmpLastCheckedAt;
                  if (_cursor.isNull(_cursorIndexOfLastCheckedAt)) {
                     _tmpLastCheckedAt = null;
                  } else {
                     _tmpLastCheckedAt = _cursor.getString(_cursorIndexOfLastCheckedAt);
                  }
                  final boolean _tmpIsFavorite;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                  // Any nonzero stored value reads as true: 1 gives true, 0 gives false, and a
                  // stored 2 would also give true.
                  _tmpIsFavorite = _tmp != 0;
                  // Arguments follow the TftSummonerDbo constructor's order, the same nine fields
                  // in the same order the summoner adapter binds.
                  _item = new TftSummonerDbo(_tmpSummonerId,_tmpAccountId,_tmpPuuid,_tmpSummonerName,_tmpSummonerLevel,_tmpRegion,_tmpProfileIconURL,_tmpLastCheckedAt,_tmpIsFavorite);
                  _result.add(_item);
               }
               // Each call returns a new list owned by the caller, and later writes do not change
               // it. observeAllSummoners, by contrast, emits a fresh list after each change.
               return _result;
            } finally {
               _cursor.close();
               _statement.release();
            }
          }
      , $completion);
   }

   /**
    * Sorted by searchedTime ascending, so the oldest search comes first: stored times 300, 100 and
    * 200 come back as 100, 200, 300.
    */
   @Override
   public Object getRecentSearches(final Continuation<? super List<TftSummonerRecentSearchDbo>> $completion) {
      final String _sql = "SELECT * FROM TFTSummonerRecentSearch ORDER BY searchedTime ASC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, (Callable<List<TftSummonerRecentSearchDbo>>)() -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final int _cursorIndexOfSummonerId = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerId");
               final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
               final int _cursorIndexOfPuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "puuid");
               final int _cursorIndexOfSummonerName = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerName");
               final int _cursorIndexOfSummonerLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerLevel");
               final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
               final int _cursorIndexOfProfileIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "profileIconURL");
               final int _cursorIndexOfSearchedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "searchedTime");
               final List<TftSummonerRecentSearchDbo> _result = new ArrayList<TftSummonerRecentSearchDbo>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final TftSummonerRecentSearchDbo _item;
                  final String _tmpSummonerId;
                  if (_cursor.isNull(_cursorIndexOfSummonerId)) {
                     _tmpSummonerId = null;
                  } else {
                     _tmpSummonerId = _cursor.getString(_cursorIndexOfSummonerId);
                  }
                  final String _tmpAccountId;
                  if (_cursor.isNull(_cursorIndexOfAccountId)) {
                     _tmpAccountId = null;
                  } else {
                     _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                  }
                  final String _tmpPuuid;
                  if (_cursor.isNull(_cursorIndexOfPuuid)) {
                     _tmpPuuid = null;
                  } else {
                     _tmpPuuid = _cursor.getString(_cursorIndexOfPuuid);
                  }
                  final String _tmpSummonerName;
                  if (_cursor.isNull(_cursorIndexOfSummonerName)) {
                     _tmpSummonerName = null;
                  } else {
                     _tmpSummonerName = _cursor.getString(_cursorIndexOfSummonerName);
                  }
                  final int _tmpSummonerLevel;
                  _tmpSummonerLevel = _cursor.getInt(_cursorIndexOfSummonerLevel);
                  final String _tmpRegion;
                  if (_cursor.isNull(_cursorIndexOfRegion)) {
                     _tmpRegion = null;
                  } else {
                     _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                  }
                  final String _tmpProfileIconURL;
                  if (_cursor.isNull(_cursorIndexOfProfileIconURL)) {
                     _tmpProfileIconURL = null;
                  } else {
                     _tmpProfileIconURL = _cursor.getString(_cursorIndexOfProfileIconURL);
                  }
                  final long _tmpSearchedTime;
                  // getLong matches the long the adapter binds; reading with getInt would cut off
                  // values beyond the int range.
                  _tmpSearchedTime = _cursor.getLong(_cursorIndexOfSearchedTime);
                  _item = new TftSummonerRecentSearchDbo(_tmpSummonerId,_tmpAccountId,_tmpPuuid,_tmpSummonerName,_tmpSummonerLevel,_tmpRegion,_tmpProfileIconURL,_tmpSearchedTime);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
               _statement.release();
            }
          }
      , $completion);
   }

   /**
    * Returns the summoner's match-list rows whose matchId has no participant row for that same
    * summoner. For example, list rows M1, M2 and M3 with a participant row only for M1 give back
    * M2 and M3.
    */
   @Override
   public Object getMatchIds(final String summonerId,
       final Continuation<? super List<TftMatchListDbo>> $completion) {
      // NOT IN follows SQL three-valued logic. If the subquery yields any NULL matchId for this
      // summoner, every comparison is unknown and the result is empty.
      final String _sql = "SELECT * FROM TFTMatchListDbo WHERE TFTMatchListDbo.summonerId = ? AND TFTMatchListDbo.matchId NOT IN (SELECT matchId FROM TFTMatchParticipant WHERE TFTMatchParticipant.summonerId = ?)";
      // The pooled query is sized for two arguments because the subquery carries its own
      // placeholder.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      int _argIndex = 1;
      if (summonerId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, summonerId);
      }
      // The same summonerId fills both placeholders, once for the outer filter and once for the
      // subquery. A null binds NULL to both and matches nothing.
      _argIndex = 2;
      if (summonerId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, summonerId);
      }
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, (Callable<List<TftMatchListDbo>>)() -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final int _cursorIndexOfPuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "puuid");
               final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
               final int _cursorIndexOfSummonerId = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerId");
               final int _cursorIndexOfPlayedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "playedAt");
               final List<TftMatchListDbo> _result = new ArrayList<TftMatchListDbo>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final TftMatchListDbo _item;
                  final String _tmpPuuid;
                  if (_cursor.isNull(_cursorIndexOfPuuid)) {
                     _tmpPuuid = null;
                  } else {
                     _tmpPuuid = _cursor.getString(_cursorIndexOfPuuid);
                  }
                  final String _tmpMatchId;
                  if (_cursor.isNull(_cursorIndexOfMatchId)) {
                     _tmpMatchId = null;
                  } else {
                     _tmpMatchId = _cursor.getString(_cursorIndexOfMatchId);
                  }
                  final String _tmpSummonerId;
                  if (_cursor.isNull(_cursorIndexOfSummonerId)) {
                     _tmpSummonerId = null;
                  } else {
                     _tmpSummonerId = _cursor.getString(_cursorIndexOfSummonerId);
                  }
                  final String _tmpPlayedAt;
                  if (_cursor.isNull(_cursorIndexOfPlayedAt)) {
                     _tmpPlayedAt = null;
                  } else {
                     _tmpPlayedAt = _cursor.getString(_cursorIndexOfPlayedAt);
                  }
                  // Rows are built in the TftMatchListDbo constructor's order, puuid first,
                  // matching the column order the match-list adapter writes.
                  _item = new TftMatchListDbo(_tmpPuuid,_tmpMatchId,_tmpSummonerId,_tmpPlayedAt);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
               _statement.release();
            }
          }
      , $completion);
   }

   /**
    * Reads the TFTSummonerLeagueDbo rows stored for one summonerId, the rows upsertMatch writes.
    * An unknown or null id yields an empty list.
    */
   @Override
   public Object getMatchesForSummoner(final String summonerId,
       final Continuation<? super List<TftSummonerLeagueDbo>> $completion) {
      final String _sql = "SELECT * FROM TFTSummonerLeagueDbo WHERE summonerId = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (summonerId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, summonerId);
      }
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, (Callable<List<TftSummonerLeagueDbo>>)() -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final int _cursorIndexOfSummonerId = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerId");
               final int _cursorIndexOfQueueType = CursorUtil.getColumnIndexOrThrow(_cursor, "queueType");
               final int _cursorIndexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
               final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
               final int _cursorIndexOfLeaguePoints = CursorUtil.getColumnIndexOrThrow(_cursor, "leaguePoints");
               final int _cursorIndexOfWins = CursorUtil.getColumnIndexOrThrow(_cursor, "wins");
               final int _cursorIndexOfLosses = CursorUtil.getColumnIndexOrThrow(_cursor, "losses");
               final List<TftSummonerLeagueDbo> _result = new ArrayList<TftSummonerLeagueDbo>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final TftSummonerLeagueDbo _item;
                  final String _tmpSummonerId;
                  if (_cursor.isNull(_cursorIndexOfSummonerId)) {
                     _tmpSummonerId = null;
                  } else {
                     _tmpSummonerId = _cursor.getString(_cursorIndexOfSummonerId);
                  }
                  final String _tmpQueueType;
                  if (_cursor.isNull(_cursorIndexOfQueueType)) {
                     _tmpQueueType = null;
                  } else {
                     _tmpQueueType = _cursor.getString(_cursorIndexOfQueueType);
                  }
                  final String _tmpTier;
                  if (_cursor.isNull(_cursorIndexOfTier)) {
                     _tmpTier = null;
                  } else {
                     _tmpTier = _cursor.getString(_cursorIndexOfTier);
                  }
                  final String _tmpRank;
                  if (_cursor.isNull(_cursorIndexOfRank)) {
                     _tmpRank = null;
                  } else {
                     _tmpRank = _cursor.getString(_cursorIndexOfRank);
                  }
                  final int _tmpLeaguePoints;
                  // leaguePoints, wins and losses come back through getInt, mirroring the
                  // primitive ints the league adapter binds. A NULL in any of them reads as 0.
                  _tmpLeaguePoints = _cursor.getInt(_cursorIndexOfLeaguePoints);
                  final int _tmpWins;
                  _tmpWins = _cursor.getInt(_cursorIndexOfWins);
                  final int _tmpLosses;
                  _tmpLosses = _cursor.getInt(_cursorIndexOfLosses);
                  _item = new TftSummonerLeagueDbo(_tmpSummonerId,_tmpQueueType,_tmpTier,_tmpRank,_tmpLeaguePoints,_tmpWins,_tmpLosses);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
               _statement.release();
            }
          }
      , $completion);
   }

   /**
    * Runs the same favourites query as getAllSummoners, but as a Flow. It emits the current list
    * when collected and reruns the query after each committed change to TFTSummoner, even a change
    * to a non-favourite row.
    */
   @Override
   public Flow<List<TftSummonerDbo>> observeAllSummoners() {
      final String _sql = "SELECT * FROM TFTSummoner where isFavorite = 1";
      // The query is acquired once for the flow's whole life and rerun on every invalidation. That
      // is why it is released in finalize() rather than after each call.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // false keeps each rerun outside a transaction. The array names the only table whose changes
      // trigger a rerun.
      return CoroutinesRoom.createFlow(__db, false, new String[]{"TFTSummoner"}, new Callable<List<TftSummonerDbo>>() {
        @Override
        protected final void finalize() {
          // Runs only when the callable is garbage-collected, returning the pooled query at that
          // point, so call() must not release it.
          _statement.release();
        }

        @Override
        public List<TftSummonerDbo> call() {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSummonerId = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerId");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
            final int _cursorIndexOfPuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "puuid");
            final int _cursorIndexOfSummonerName = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerName");
            final int _cursorIndexOfSummonerLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerLevel");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfProfileIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "profileIconURL");
            final int _cursorIndexOfLastCheckedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCheckedAt");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            final List<TftSummonerDbo> _result = new ArrayList<TftSummonerDbo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TftSummonerDbo _item;
              final String _tmpSummonerId;
              if (_cursor.isNull(_cursorIndexOfSummonerId)) {
                _tmpSummonerId = null;
              } else {
                _tmpSummonerId = _cursor.getString(_cursorIndexOfSummonerId);
              }
              final String _tmpAccountId;
              if (_cursor.isNull(_cursorIndexOfAccountId)) {
                _tmpAccountId = null;
              } else {
                _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
              }
              final String _tmpPuuid;
              if (_cursor.isNull(_cursorIndexOfPuuid)) {
                _tmpPuuid = null;
              } else {
                _tmpPuuid = _cursor.getString(_cursorIndexOfPuuid);
              }
              final String _tmpSummonerName;
              if (_cursor.isNull(_cursorIndexOfSummonerName)) {
                _tmpSummonerName = null;
              } else {
                _tmpSummonerName = _cursor.getString(_cursorIndexOfSummonerName);
              }
              final int _tmpSummonerLevel;
              _tmpSummonerLevel = _cursor.getInt(_cursorIndexOfSummonerLevel);
              final String _tmpRegion;
              if (_cursor.isNull(_cursorIndexOfRegion)) {
                _tmpRegion = null;
              } else {
                _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
              }
              final String _tmpProfileIconURL;
              if (_cursor.isNull(_cursorIndexOfProfileIconURL)) {
                _tmpProfileIconURL = null;
              } else {
                _tmpProfileIconURL = _cursor.getString(_cursorIndexOfProfileIconURL);
              }
              final String _tmpLastCheckedAt;
              if (_cursor.isNull(_cursorIndexOfLastCheckedAt)) {
                _tmpLastCheckedAt = null;
              } else {
                _tmpLastCheckedAt = _cursor.getString(_cursorIndexOfLastCheckedAt);
              }
              final boolean _tmpIsFavorite;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp != 0;
              _item = new TftSummonerDbo(_tmpSummonerId,_tmpAccountId,_tmpPuuid,_tmpSummonerName,_tmpSummonerLevel,_tmpRegion,_tmpProfileIconURL,_tmpLastCheckedAt,_tmpIsFavorite);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Only the cursor is closed after each run; the bound query stays ready for the next
            // rerun.
            _cursor.close();
          }
        }
      });
   }

   /**
    * Emits the league rows for summonerId and emits again after each committed change to
    * TFTSummonerLeagueDbo. Because the whole table is watched, writes for other summoners also
    * trigger a rerun.
    */
   @Override
   public Flow<List<TftSummonerLeagueDbo>> observeMatches(final String summonerId) {
      final String _sql = "SELECT * FROM TFTSummonerLeagueDbo WHERE summonerId = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      // The argument is bound as given, without the null branching the other queries use for their
      // id arguments.
      _statement.bindString(_argIndex, summonerId);
      return CoroutinesRoom.createFlow(__db, false, new String[]{"TFTSummonerLeagueDbo"}, new Callable<List<TftSummonerLeagueDbo>>() {
        @Override
        protected final void finalize() {
          _statement.release();
        }

        @Override
        public List<TftSummonerLeagueDbo> call() {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSummonerId = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerId");
            final int _cursorIndexOfQueueType = CursorUtil.getColumnIndexOrThrow(_cursor, "queueType");
            final int _cursorIndexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            final int _cursorIndexOfLeaguePoints = CursorUtil.getColumnIndexOrThrow(_cursor, "leaguePoints");
            final int _cursorIndexOfWins = CursorUtil.getColumnIndexOrThrow(_cursor, "wins");
            final int _cursorIndexOfLosses = CursorUtil.getColumnIndexOrThrow(_cursor, "losses");
            final List<TftSummonerLeagueDbo> _result = new ArrayList<TftSummonerLeagueDbo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TftSummonerLeagueDbo _item;
              final String _tmpSummonerId;
              if (_cursor.isNull(_cursorIndexOfSummonerId)) {
                _tmpSummonerId = null;
              } else {
                _tmpSummonerId = _cursor.getString(_cursorIndexOfSummonerId);
              }
              final String _tmpQueueType;
              if (_cursor.isNull(_cursorIndexOfQueueType)) {
                _tmpQueueType = null;
              } else {
                _tmpQueueType = _cursor.getString(_cursorIndexOfQueueType);
              }
              final String _tmpTier;
              if (_cursor.isNull(_cursorIndexOfTier)) {
                _tmpTier = null;
              } else {
                _tmpTier = _cursor.getString(_cursorIndexOfTier);
              }
              final String _tmpRank;
              if (_cursor.isNull(_cursorIndexOfRank)) {
                _tmpRank = null;
              } else {
                _tmpRank = _cursor.getString(_cursorIndexOfRank);
              }
              final int _tmpLeaguePoints;
              _tmpLeaguePoints = _cursor.getInt(_cursorIndexOfLeaguePoints);
              final int _tmpWins;
              _tmpWins = _cursor.getInt(_cursorIndexOfWins);
              final int _tmpLosses;
              _tmpLosses = _cursor.getInt(_cursorIndexOfLosses);
              _item = new TftSummonerLeagueDbo(_tmpSummonerId,_tmpQueueType,_tmpTier,_tmpRank,_tmpLeaguePoints,_tmpWins,_tmpLosses);
              _result.add(_item);
            }
            return _result;
          } finally {
            _cursor.close();
          }
        }
      });
   }

   /**
    * Builds the IN list to fit the argument. Two ids give "summonerId in(?,?)" with two bound
    * values, and an empty list gives "in()", which SQLite accepts and which matches no rows.
    */
   @Override
   public Flow<List<TftSummonerLeagueDbo>> observeMatchesByIds(final List<String> summonerId) {
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("SELECT * FROM TFTSummonerLeagueDbo WHERE summonerId in(");
      final int _inputSize = summonerId.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      // The count equals the list size because the IN list holds the only placeholders. It sizes
      // the pooled query so every ? has a slot.
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
      int _argIndex = 1;
      // Binds in iteration order to positions 1 to n, so position k holds the k-th id. A null
      // binds NULL, which never matches inside IN.
      for (String _item : summonerId) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      // Only TFTSummonerLeagueDbo is watched, and the ids were bound once above, so the id set
      // stays fixed for this flow's lifetime.
      return CoroutinesRoom.createFlow(__db, false, new String[]{"TFTSummonerLeagueDbo"}, new Callable<List<TftSummonerLeagueDbo>>() {
        @Override
        protected final void finalize() {
          _statement.release();
        }

        @Override
        public List<TftSummonerLeagueDbo> call() {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSummonerId = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerId");
            final int _cursorIndexOfQueueType = CursorUtil.getColumnIndexOrThrow(_cursor, "queueType");
            final int _cursorIndexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            final int _cursorIndexOfLeaguePoints = CursorUtil.getColumnIndexOrThrow(_cursor, "leaguePoints");
            final int _cursorIndexOfWins = CursorUtil.getColumnIndexOrThrow(_cursor, "wins");
            final int _cursorIndexOfLosses = CursorUtil.getColumnIndexOrThrow(_cursor, "losses");
            final List<TftSummonerLeagueDbo> _result = new ArrayList<TftSummonerLeagueDbo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TftSummonerLeagueDbo _item_1;
              final String _tmpSummonerId;
              if (_cursor.isNull(_cursorIndexOfSummonerId)) {
                _tmpSummonerId = null;
              } else {
                _tmpSummonerId = _cursor.getString(_cursorIndexOfSummonerId);
              }
              final String _tmpQueueType;
              if (_cursor.isNull(_cursorIndexOfQueueType)) {
                _tmpQueueType = null;
              } else {
                _tmpQueueType = _cursor.getString(_cursorIndexOfQueueType);
              }
              final String _tmpTier;
              if (_cursor.isNull(_cursorIndexOfTier)) {
                _tmpTier = null;
              } else {
                _tmpTier = _cursor.getString(_cursorIndexOfTier);
              }
              final String _tmpRank;
              if (_cursor.isNull(_cursorIndexOfRank)) {
                _tmpRank = null;
              } else {
                _tmpRank = _cursor.getString(_cursorIndexOfRank);
              }
              final int _tmpLeaguePoints;
              _tmpLeaguePoints = _cursor.getInt(_cursorIndexOfLeaguePoints);
              final int _tmpWins;
              _tmpWins = _cursor.getInt(_cursorIndexOfWins);
              final int _tmpLosses;
              _tmpLosses = _cursor.getInt(_cursorIndexOfLosses);
              _item_1 = new TftSummonerLeagueDbo(_tmpSummonerId,_tmpQueueType,_tmpTier,_tmpRank,_tmpLeaguePoints,_tmpWins,_tmpLosses);
              _result.add(_item_1);
            }
            return _result;
          } finally {
            _cursor.close();
          }
        }
      });
   }

   /**
    * Each string in the list is compared with the summonerId column of TFTSummoner. There is no
    * isFavorite filter, so favourite and non-favourite rows both come back.
    */
   @Override
   public Flow<List<TftSummonerDbo>> observeSummonersByPuuids(final List<String> puuids) {
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("SELECT * FROM TFTSummoner WHERE summonerId in (");
      final int _inputSize = puuids.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      // The count is the list size: three strings give "in (?,?,?)" and three bound positions.
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
      int _argIndex = 1;
      for (String _item : puuids) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      // Reruns after each committed change to TFTSummoner, such as updateSummoner or
      // deleteSummoner, and emits the new matching list.
      return CoroutinesRoom.createFlow(__db, false, new String[]{"TFTSummoner"}, new Callable<List<TftSummonerDbo>>() {
        @Override
        protected final void finalize() {
          _statement.release();
        }

        @Override
        public List<TftSummonerDbo> call() {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSummonerId = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerId");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
            final int _cursorIndexOfPuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "puuid");
            final int _cursorIndexOfSummonerName = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerName");
            final int _cursorIndexOfSummonerLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerLevel");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfProfileIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "profileIconURL");
            final int _cursorIndexOfLastCheckedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCheckedAt");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            final List<TftSummonerDbo> _result = new ArrayList<TftSummonerDbo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TftSummonerDbo _item_1;
              final String _tmpSummonerId;
              if (_cursor.isNull(_cursorIndexOfSummonerId)) {
                _tmpSummonerId = null;
              } else {
                _tmpSummonerId = _cursor.getString(_cursorIndexOfSummonerId);
              }
              final String _tmpAccountId;
              if (_cursor.isNull(_cursorIndexOfAccountId)) {
                _tmpAccountId = null;
              } else {
                _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
              }
              final String _tmpPuuid;
              if (_cursor.isNull(_cursorIndexOfPuuid)) {
                _tmpPuuid = null;
              } else {
                _tmpPuuid = _cursor.getString(_cursorIndexOfPuuid);
              }
              final String _tmpSummonerName;
              if (_cursor.isNull(_cursorIndexOfSummonerName)) {
                _tmpSummonerName = null;
              } else {
                _tmpSummonerName = _cursor.getString(_cursorIndexOfSummonerName);
              }
              final int _tmpSummonerLevel;
              _tmpSummonerLevel = _cursor.getInt(_cursorIndexOfSummonerLevel);
              final String _tmpRegion;
              if (_cursor.isNull(_cursorIndexOfRegion)) {
                _tmpRegion = null;
              } else {
                _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
              }
              final String _tmpProfileIconURL;
              if (_cursor.isNull(_cursorIndexOfProfileIconURL)) {
                _tmpProfileIconURL = null;
              } else {
                _tmpProfileIconURL = _cursor.getString(_cursorIndexOfProfileIconURL);
              }
              final String _tmpLastCheckedAt;
              if (_cursor.isNull(_cursorIndexOfLastCheckedAt)) {
                _tmpLastCheckedAt = null;
              } else {
                _tmpLastCheckedAt = _cursor.getString(_cursorIndexOfLastCheckedAt);
              }
              final boolean _tmpIsFavorite;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
              // Uses the same rule as the other summoner readers: any nonzero value reads as true.
              _tmpIsFavorite = _tmp_1 != 0;
              _item_1 = new TftSummonerDbo(_tmpSummonerId,_tmpAccountId,_tmpPuuid,_tmpSummonerName,_tmpSummonerLevel,_tmpRegion,_tmpProfileIconURL,_tmpLastCheckedAt,_tmpIsFavorite);
              _result.add(_item_1);
            }
            return _result;
          } finally {
            _cursor.close();
          }
        }
      });
   }

   /**
    * Emits one TftSummonerDbo or null. No matching row, including the case of a null summonerId,
    * emits null, and a later deleteSummoner of that row turns the next emission into null.
    */
   @Override
   public Flow<TftSummonerDbo> observeSummoner(final String summonerId) {
      final String _sql = "SELECT * FROM TFTSummoner WHERE summonerId = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (summonerId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, summonerId);
      }
      // The callable returns a single row rather than a list, so each emission is one object or
      // null.
      return CoroutinesRoom.createFlow(__db, false, new String[]{"TFTSummoner"}, new Callable<TftSummonerDbo>() {
        @Override
        protected final void finalize() {
          _statement.release();
        }

        @Override
        public TftSummonerDbo call() {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSummonerId = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerId");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
            final int _cursorIndexOfPuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "puuid");
            final int _cursorIndexOfSummonerName = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerName");
            final int _cursorIndexOfSummonerLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerLevel");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfProfileIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "profileIconURL");
            final int _cursorIndexOfLastCheckedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCheckedAt");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            final TftSummonerDbo _result;
            // If several rows share the summonerId, only the first row the cursor returns is
            // mapped and the rest are ignored.
            if (_cursor.moveToFirst()) {
              final String _tmpSummonerId;
              if (_cursor.isNull(_cursorIndexOfSummonerId)) {
                _tmpSummonerId = null;
              } else {
                _tmpSummonerId = _cursor.getString(_cursorIndexOfSummonerId);
              }
              final String _tmpAccountId;
              if (_cursor.isNull(_cursorIndexOfAccountId)) {
                _tmpAccountId = null;
              } else {
                _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
              }
              final String _tmpPuuid;
              if (_cursor.isNull(_cursorIndexOfPuuid)) {
                _tmpPuuid = null;
              } else {
                _tmpPuuid = _cursor.getString(_cursorIndexOfPuuid);
              }
              final String _tmpSummonerName;
              if (_cursor.isNull(_cursorIndexOfSummonerName)) {
                _tmpSummonerName = null;
              } else {
                _tmpSummonerName = _cursor.getString(_cursorIndexOfSummonerName);
              }
              final int _tmpSummonerLevel;
              _tmpSummonerLevel = _cursor.getInt(_cursorIndexOfSummonerLevel);
              final String _tmpRegion;
              if (_cursor.isNull(_cursorIndexOfRegion)) {
                _tmpRegion = null;
              } else {
                _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
              }
              final String _tmpProfileIconURL;
              if (_cursor.isNull(_cursorIndexOfProfileIconURL)) {
                _tmpProfileIconURL = null;
              } else {
                _tmpProfileIconURL = _cursor.getString(_cursorIndexOfProfileIconURL);
              }
              final String _tmpLastCheckedAt;
              if (_cursor.isNull(_cursorIndexOfLastCheckedAt)) {
                _tmpLastCheckedAt = null;
              } else {
                _tmpLastCheckedAt = _cursor.getString(_cursorIndexOfLastCheckedAt);
              }
              final boolean _tmpIsFavorite;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp != 0;
              _result = new TftSummonerDbo(_tmpSummonerId,_tmpAccountId,_tmpPuuid,_tmpSummonerName,_tmpSummonerLevel,_tmpRegion,_tmpProfileIconURL,_tmpLastCheckedAt,_tmpIsFavorite);
            } else {
              _result = null;
            }
            return _result;
          } finally {
            _cursor.close();
          }
        }
      });
   }

   /**
    * Emits at most limit of the summoner's participant rows, newest playedAt first. A limit of 5
    * with 8 rows gives 5, a limit of 0 gives an empty list, and SQLite treats a negative limit as
    * no limit.
    */
   @Override
   public Flow<List<TftMatchParticipantDbo>> observeRecentParticipants(final String summonerId, final int limit) {
      // playedAt is compared as text, so the order is chronological only if the stored strings
      // sort that way; for instance "9" sorts after "10".
      final String _sql = "SELECT * FROM TFTMatchParticipant WHERE summonerId = ? ORDER BY playedAt DESC LIMIT ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      int _argIndex = 1;
      if (summonerId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, summonerId);
      }
      _argIndex = 2;
      // limit is bound as a long at position 2, after summonerId, matching the order of the two ?
      // marks.
      _statement.bindLong(_argIndex, limit);
      return CoroutinesRoom.createFlow(__db, false, new String[]{"TFTMatchParticipant"}, new Callable<List<TftMatchParticipantDbo>>() {
        @Override
        protected final void finalize() {
          _statement.release();
        }

        @Override
        public List<TftMatchParticipantDbo> call() {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
            final int _cursorIndexOfSummonerId = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerId");
            final int _cursorIndexOfLittleLegendUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "littleLegendUrl");
            final int _cursorIndexOfPuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "puuid");
            final int _cursorIndexOfGoldLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "goldLeft");
            final int _cursorIndexOfQueueType = CursorUtil.getColumnIndexOrThrow(_cursor, "queueType");
            final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfPlacement = CursorUtil.getColumnIndexOrThrow(_cursor, "placement");
            final int _cursorIndexOfGameLength = CursorUtil.getColumnIndexOrThrow(_cursor, "gameLength");
            final int _cursorIndexOfKills = CursorUtil.getColumnIndexOrThrow(_cursor, "kills");
            final int _cursorIndexOfDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "damage");
            final int _cursorIndexOfTraits = CursorUtil.getColumnIndexOrThrow(_cursor, "traits");
            final int _cursorIndexOfChampions = CursorUtil.getColumnIndexOrThrow(_cursor, "champions");
            final int _cursorIndexOfPlayedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "playedAt");
            // Each rerun builds a fresh list, so an earlier emission is never changed by a later
            // one.
            final List<TftMatchParticipantDbo> _result = new ArrayList<TftMatchParticipantDbo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TftMatchParticipantDbo _item;
              final String _tmpMatchId;
              if (_cursor.isNull(_cursorIndexOfMatchId)) {
                _tmpMatchId = null;
              } else {
                _tmpMatchId = _cursor.getString(_cursorIndexOfMatchId);
              }
              final String _tmpSummonerId;
              if (_cursor.isNull(_cursorIndexOfSummonerId)) {
                _tmpSummonerId = null;
              } else {
                _tmpSummonerId = _cursor.getString(_cursorIndexOfSummonerId);
              }
              final String _tmpLittleLegendUrl;
              if (_cursor.isNull(_cursorIndexOfLittleLegendUrl)) {
                _tmpLittleLegendUrl = null;
              } else {
                _tmpLittleLegendUrl = _cursor.getString(_cursorIndexOfLittleLegendUrl);
              }
              final String _tmpPuuid;
              if (_cursor.isNull(_cursorIndexOfPuuid)) {
                _tmpPuuid = null;
              } else {
                _tmpPuuid = _cursor.getString(_cursorIndexOfPuuid);
              }
              final int _tmpGoldLeft;
              _tmpGoldLeft = _cursor.getInt(_cursorIndexOfGoldLeft);
              final String _tmpQueueType;
              if (_cursor.isNull(_cursorIndexOfQueueType)) {
                _tmpQueueType = null;
              } else {
                _tmpQueueType = _cursor.getString(_cursorIndexOfQueueType);
              }
              final int _tmpRound;
              _tmpRound = _cursor.getInt(_cursorIndexOfRound);
              final int _tmpLevel;
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
              final int _tmpPlacement;
              _tmpPlacement = _cursor.getInt(_cursorIndexOfPlacement);
              final String _tmpGameLength;
              if (_cursor.isNull(_cursorIndexOfGameLength)) {
                _tmpGameLength = null;
              } else {
                _tmpGameLength = _cursor.getString(_cursorIndexOfGameLength);
              }
              final int _tmpKills;
              _tmpKills = _cursor.getInt(_cursorIndexOfKills);
              final int _tmpDamage;
              _tmpDamage = _cursor.getInt(_cursorIndexOfDamage);
              final String _tmpTraits;
              if (_cursor.isNull(_cursorIndexOfTraits)) {
                _tmpTraits = null;
              } else {
                _tmpTraits = _cursor.getString(_cursorIndexOfTraits);
              }
              final String _tmpChampions;
              if (_cursor.isNull(_cursorIndexOfChampions)) {
                _tmpChampions = null;
              } else {
                _tmpChampions = _cursor.getString(_cursorIndexOfChampions);
              }
              final String _tmpPlayedAt;
              if (_cursor.isNull(_cursorIndexOfPlayedAt)) {
                _tmpPlayedAt = null;
              } else {
                _tmpPlayedAt = _cursor.getString(_cursorIndexOfPlayedAt);
              }
              // A NULL in any int column, such as damage, reads as 0 here and cannot be told apart
              // from a stored 0.
              _item = new TftMatchParticipantDbo(_tmpMatchId,_tmpSummonerId,_tmpLittleLegendUrl,_tmpPuuid,_tmpGoldLeft,_tmpQueueType,_tmpRound,_tmpLevel,_tmpPlacement,_tmpGameLength,_tmpKills,_tmpDamage,_tmpTraits,_tmpChampions,_tmpPlayedAt);
              _result.add(_item);
            }
            return _result;
          } finally {
            _cursor.close();
          }
        }
      });
   }

   /**
    * Emits the participant rows of one match, restricted to the given puuids, and reruns after
    * each committed change to TFTMatchParticipant.
    */
   @Override
   public Flow<List<TftMatchParticipantDbo>> observeParticipantsFor(final List<String> puuidList, final String matchId) {
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("SELECT * FROM TFTMatchParticipant WHERE ");
      _stringBuilder.append("TFTMatchParticipant.puuid");
      _stringBuilder.append(" in (");
      // An empty puuidList yields "in ()", which SQLite accepts and which matches nothing, so the
      // flow then emits empty lists whatever the matchId.
      final int _inputSize = puuidList.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      _stringBuilder.append(" AND ");
      _stringBuilder.append("TFTMatchParticipant.matchId");
      _stringBuilder.append(" = ");
      _stringBuilder.append("?");
      final String _sql = _stringBuilder.toString();
      // One slot per puuid plus one for matchId. Three puuids give "TFTMatchParticipant.puuid in
      // (?,?,?) AND TFTMatchParticipant.matchId = ?" and a count of 4.
      final int _argCount = 0 + _inputSize + 1;
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : puuidList) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      // matchId takes the slot after the last puuid, at 1 + n; with three puuids that is position
      // 4. This index must stay in step with the order the placeholders were appended above.
      _argIndex = 1 + _inputSize;
      if (matchId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, matchId);
      }
      return CoroutinesRoom.createFlow(__db, false, new String[]{"TFTMatchParticipant"}, new Callable<List<TftMatchParticipantDbo>>() {
        @Override
        protected final void finalize() {
          _statement.release();
        }

        @Override
        public List<TftMatchParticipantDbo> call() {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
            final int _cursorIndexOfSummonerId = CursorUtil.getColumnIndexOrThrow(_cursor, "summonerId");
            final int _cursorIndexOfLittleLegendUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "littleLegendUrl");
            final int _cursorIndexOfPuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "puuid");
            final int _cursorIndexOfGoldLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "goldLeft");
            final int _cursorIndexOfQueueType = CursorUtil.getColumnIndexOrThrow(_cursor, "queueType");
            final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfPlacement = CursorUtil.getColumnIndexOrThrow(_cursor, "placement");
            final int _cursorIndexOfGameLength = CursorUtil.getColumnIndexOrThrow(_cursor, "gameLength");
            final int _cursorIndexOfKills = CursorUtil.getColumnIndexOrThrow(_cursor, "kills");
            final int _cursorIndexOfDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "damage");
            final int _cursorIndexOfTraits = CursorUtil.getColumnIndexOrThrow(_cursor, "traits");
            final int _cursorIndexOfChampions = CursorUtil.getColumnIndexOrThrow(_cursor, "champions");
            final int _cursorIndexOfPlayedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "playedAt");
            final List<TftMatchParticipantDbo> _result = new ArrayList<TftMatchParticipantDbo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TftMatchParticipantDbo _item_1;
              final String _tmpMatchId;
              if (_cursor.isNull(_cursorIndexOfMatchId)) {
                _tmpMatchId = null;
              } else {
                _tmpMatchId = _cursor.getString(_cursorIndexOfMatchId);
              }
              final String _tmpSummonerId;
              if (_cursor.isNull(_cursorIndexOfSummonerId)) {
                _tmpSummonerId = null;
              } else {
                _tmpSummonerId = _cursor.getString(_cursorIndexOfSummonerId);
              }
              final String _tmpLittleLegendUrl;
              if (_cursor.isNull(_cursorIndexOfLittleLegendUrl)) {
                _tmpLittleLegendUrl = null;
              } else {
                _tmpLittleLegendUrl = _cursor.getString(_cursorIndexOfLittleLegendUrl);
              }
              final String _tmpPuuid;
              if (_cursor.isNull(_cursorIndexOfPuuid)) {
                _tmpPuuid = null;
              } else {
                _tmpPuuid = _cursor.getString(_cursorIndexOfPuuid);
              }
              final int _tmpGoldLeft;
              _tmpGoldLeft = _cursor.getInt(_cursorIndexOfGoldLeft);
              final String _tmpQueueType;
              if (_cursor.isNull(_cursorIndexOfQueueType)) {
                _tmpQueueType = null;
              } else {
                _tmpQueueType = _cursor.getString(_cursorIndexOfQueueType);
              }
              final int _tmpRound;
              _tmpRound = _cursor.getInt(_cursorIndexOfRound);
              final int _tmpLevel;
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
              final int _tmpPlacement;
              _tmpPlacement = _cursor.getInt(_cursorIndexOfPlacement);
              final String _tmpGameLength;
              if (_cursor.isNull(_cursorIndexOfGameLength)) {
                _tmpGameLength = null;
              } else {
                _tmpGameLength = _cursor.getString(_cursorIndexOfGameLength);
              }
              final int _tmpKills;
              _tmpKills = _cursor.getInt(_cursorIndexOfKills);
              final int _tmpDamage;
              _tmpDamage = _cursor.getInt(_cursorIndexOfDamage);
              final String _tmpTraits;
              if (_cursor.isNull(_cursorIndexOfTraits)) {
                _tmpTraits = null;
              } else {
                _tmpTraits = _cursor.getString(_cursorIndexOfTraits);
              }
              final String _tmpChampions;
              if (_cursor.isNull(_cursorIndexOfChampions)) {
                _tmpChampions = null;
              } else {
                _tmpChampions = _cursor.getString(_cursorIndexOfChampions);
              }
              final String _tmpPlayedAt;
              if (_cursor.isNull(_cursorIndexOfPlayedAt)) {
                _tmpPlayedAt = null;
              } else {
                _tmpPlayedAt = _cursor.getString(_cursorIndexOfPlayedAt);
              }
              _item_1 = new TftMatchParticipantDbo(_tmpMatchId,_tmpSummonerId,_tmpLittleLegendUrl,_tmpPuuid,_tmpGoldLeft,_tmpQueueType,_tmpRound,_tmpLevel,_tmpPlacement,_tmpGameLength,_tmpKills,_tmpDamage,_tmpTraits,_tmpChampions,_tmpPlayedAt);
              _result.add(_item_1);
            }
            return _result;
          } finally {
            _cursor.close();
          }
        }
      });
   }
}
