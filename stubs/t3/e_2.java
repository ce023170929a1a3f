package t3;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Minified name of androidx.sqlite.db.SupportSQLiteStatement (sqlite 2.4.0), an interface, so this
 * holds one: b0/p/G/w bind null/string/long/double, s() is executeUpdateDelete().
 */
public final class e_2 {
    public final SupportSQLiteStatement statement;

    public e_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void b0(int index) {
        statement.bindNull(index);
    }

    public void p(int index, String value) {
        statement.bindString(index, value);
    }

    public void G(int index, long value) {
        statement.bindLong(index, value);
    }

    public void w(int index, double value) {
        statement.bindDouble(index, value);
    }

    public int s() {
        return statement.executeUpdateDelete();
    }
}
