package q3;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Minified name of androidx.room.EntityInsertionAdapter (room-runtime 2.6.1): c() is createQuery(),
 * e() is bind(), f() is insert().
 */
public abstract class k_2<T> extends EntityInsertionAdapter<T> {
    public k_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(t3.e_2 statement, T entity);

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        e(new t3.e_2(statement), entity);
    }

    public void f(T entity) {
        insert(entity);
    }
}
