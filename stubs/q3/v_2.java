package q3;

import androidx.room.RoomDatabase;

/**
 * Minified name of androidx.room.RoomDatabase (room-runtime 2.6.1), the base TFTDatabase and the
 * generated DAOs are written against. The short members hand on to the real transaction calls.
 */
public abstract class v_2 extends RoomDatabase {
    /** assertNotSuspendingTransaction() */
    public void a() {
        assertNotSuspendingTransaction();
    }

    /** beginTransaction() */
    @SuppressWarnings("deprecation")
    public void i() {
        beginTransaction();
    }

    /** setTransactionSuccessful() */
    @SuppressWarnings("deprecation")
    public void n() {
        setTransactionSuccessful();
    }

    /** endTransaction() */
    @SuppressWarnings("deprecation")
    public void j() {
        endTransaction();
    }
}
