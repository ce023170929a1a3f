package q3;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Minified name of androidx.room.RoomDatabaseKt (room-ktx 2.6.1): b() is withTransaction().
 */
public final class y_2 {
    private y_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object b(RoomDatabase db, Function1<Object, Object> block, Continuation completion) {
        return RoomDatabaseKt.withTransaction(db, (Function1) block, completion);
    }
}
