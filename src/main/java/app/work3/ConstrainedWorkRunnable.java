package app.work3;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * Under the worker's lock, either calls {@code c()} when {@code A} is set or hands the future to {@code B}.
 */
public class ConstrainedWorkRunnable implements Runnable {

    public final ConstraintTrackingWorker constraintTrackingWorker;
    public final vg.a_2 future;

    public ConstrainedWorkRunnable(ConstraintTrackingWorker constraintTrackingWorker, vg.a_2 future) {
        this.constraintTrackingWorker = constraintTrackingWorker;
        this.future = future;
    }

    @Override
    public void run() {
        // The test of A and the call it picks share one lock, so code also synchronized on z
        // cannot change A between the check and the call.
        synchronized (constraintTrackingWorker.z) {
            if (constraintTrackingWorker.A) {
                constraintTrackingWorker.c();
            } else {
                constraintTrackingWorker.B.m(future);
            }
        }
    }
}
