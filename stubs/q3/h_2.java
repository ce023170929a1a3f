package q3;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Minified name of androidx.room.CoroutinesRoom (room-ktx 2.6.1): a() is createFlow(), b() and c()
 * are execute() with and without a cancellation signal.
 */
public final class h_2 {
    private h_2() {
    }

    public static <R> Flow<R> a(RoomDatabase db, boolean inTransaction, String[] tableNames, Callable<R> callable) {
        return CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable);
    }

    public static <R> Object b(RoomDatabase db, boolean inTransaction, CancellationSignal signal, Callable<R> callable,
            Continuation<? super R> completion) {
        return CoroutinesRoom.execute(db, inTransaction, signal, callable, completion);
    }

    public static <R> Object c(RoomDatabase db, boolean inTransaction, Callable<R> callable, Continuation<? super R> completion) {
        return CoroutinesRoom.execute(db, inTransaction, callable, completion);
    }
}
