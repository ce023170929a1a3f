package t3;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Minified name of androidx.sqlite.db.SupportSQLiteDatabase (sqlite 2.4.0), an interface, so this
 * holds one: n() is execSQL().
 */
public final class a_2 {
    public final SupportSQLiteDatabase database;

    public a_2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void n(String sql) {
        database.execSQL(sql);
    }
}
