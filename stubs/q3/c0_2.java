package q3;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Minified name of androidx.room.SharedSQLiteStatement (room-runtime 2.6.1): c() is createQuery(),
 * a() is acquire(), d() is release().
 */
public abstract class c0_2 extends SharedSQLiteStatement {
    public c0_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }

    public t3.e_2 a() {
        return new t3.e_2(acquire());
    }

    public void d(t3.e_2 statement) {
        release(statement.statement);
    }
}
