package s3;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

/** Minified name of androidx.room.util.DBUtil (room-runtime 2.6.1): b() is query(). */
public final class c_2 {
    private c_2() {
    }

    public static Cursor b(RoomDatabase db, q3.a0_2 query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query.query, maybeCopy, signal);
    }
}
