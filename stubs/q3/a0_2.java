package q3;

import androidx.room.RoomSQLiteQuery;

/**
 * Minified name of androidx.room.RoomSQLiteQuery (room-runtime 2.6.1), which is final, so this
 * holds one: a() is acquire(), b0/p/G/w bind null/string/long/double, b() is release().
 */
public final class a0_2 {
    public final RoomSQLiteQuery query;

    private a0_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static a0_2 a(String sql, int argCount) {
        return new a0_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void b0(int index) {
        query.bindNull(index);
    }

    public void p(int index, String value) {
        query.bindString(index, value);
    }

    public void G(int index, long value) {
        query.bindLong(index, value);
    }

    public void w(int index, double value) {
        query.bindDouble(index, value);
    }

    public void b() {
        query.release();
    }
}
