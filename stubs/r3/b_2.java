package r3;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Minified name of androidx.room.migration.Migration (room-runtime 2.6.1): a() is migrate().
 */
public abstract class b_2 extends Migration {
    public b_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void a(t3.a_2 database);

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        a(new t3.a_2(database));
    }
}
