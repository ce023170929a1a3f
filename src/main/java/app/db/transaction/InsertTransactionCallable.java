package app.db.transaction;

import java.util.concurrent.Callable;

import kotlin.Unit;

import app.storage.LolSummonerRecentSearchDbo;

/**
 * Transaction implementation to insert new search result into the database.
 *
 * Result class: {@link kotlin.Unit}
 */
public class InsertTransactionCallable implements Callable {

    public final LolDao database;
    public final LolSummonerRecentSearchDbo entity;

    public InsertTransactionCallable(
            final LolDao lolDao,
            final LolSummonerRecentSearchDbo entity
    ) {
        this.database = lolDao;
        this.entity = entity;
    }

    @Override
    public Object call() {
        database.database.assertNotSuspendingTransaction();
        database.database.beginTransaction();
        try {
            database.recentSearchInsertAdapter.insert(entity);
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // This runs in finally, so it follows both a successful insert and one that throws.
            // setTransactionSuccessful() is reached only when insert(entity) returns normally.
            database.database.endTransaction();
        }
    }

}
