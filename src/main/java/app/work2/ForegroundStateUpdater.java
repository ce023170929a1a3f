/*
 * Runnable that looks up one work spec by id. If the spec exists and isEnabled() is true, it
 * records the spec in the dispatcher's tracked state.
 */
package app.work2;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import app.work.WorkSpec;
import app.work.WorkSpecDaoImpl;

public class ForegroundStateUpdater implements Runnable {
    public final SystemForegroundDispatcher processor;
    public final WorkDatabase database;
    public final String workSpecId;

    public ForegroundStateUpdater(SystemForegroundDispatcher processor, WorkDatabase database, String workSpecId) {
        this.processor = processor;
        this.database = database;
        this.workSpecId = workSpecId;
    }

    @Override
    public void run() {
        final WorkSpecDaoImpl workSpecDao = (WorkSpecDaoImpl) database.workSpecDao();
        final WorkSpec workSpec = workSpecDao.getWorkSpec(workSpecId);
        // A missing row gives null; in either case the dispatcher is left untouched.
        if (workSpec == null || !workSpec.isEnabled()) {
            return;
        }

        // The map update, the set update and the hand-off all run under one lock on processor.w,
        // so code locking the same object never sees them half done.
        synchronized (processor.w) {
            // Add or update workSpec.
            processor.z.put(workSpecId, workSpec);
            processor.A.add(workSpec);
            // Hand the updated set of tracked work specs on.
            processor.B.b(processor.A);
        }
    }
}
