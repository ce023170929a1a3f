package s3;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Minified name of androidx.room.util.CursorUtil (room-runtime 2.6.1): a() is getColumnIndexOrThrow(). */
public final class b_2 {
    private b_2() {
    }

    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
