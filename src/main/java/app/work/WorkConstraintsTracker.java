/*
 * Tracks which work items are held back by device constraints, using seven controllers for
 * charging, battery not low, idle, network, unmetered, not roaming and storage not low.
 * replaceWork hands the same work specs to every controller, and areConstraintsMet asks each
 * controller whether it currently blocks a given work id. All three methods run under one lock, so
 * replacing, resetting and querying never interleave.
 */
package app.work;

import android.content.Context;

import logging.Logger;

import constraints.BatteryChargingController;
import constraints.BatteryNotLowController;
import constraints.ConstraintController;
import constraints.IdleController;
import constraints.NetworkConstraintController;
import constraints.NetworkNotRoamingController;
import constraints.StorageNotLowController;
import constraints.UnmeteredNetworkController;

import model.WorkSpec;

import executor.TaskExecutor;

public class WorkConstraintsTracker implements ConstraintController.ConstraintListener {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    public final WorkConstraintsCallback callback;
    public final ConstraintController[] controllers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback callback) {
        // Controllers get the application context, so none of them keeps the caller's context
        // alive.
        context = context.getApplicationContext();
        this.callback = callback;
        this.controllers = new ConstraintController[]{new BatteryChargingController(context, taskExecutor),
                new BatteryNotLowController(context, taskExecutor),
                new IdleController(context, taskExecutor),
                new NetworkConstraintController(context, taskExecutor),
                new UnmeteredNetworkController(context, taskExecutor),
                new NetworkNotRoamingController(context, taskExecutor),
                new StorageNotLowController(context, taskExecutor)};
        this.lock = new Object();
    }

    public void replaceWork(Iterable<WorkSpec> workSpecs) {
        synchronized(this.lock) {
            // Detaches this tracker from every controller first, so no controller reports to it
            // while the specs are only partly replaced.
            for (ConstraintController ctrl : this.controllers) {
                if (ctrl.tracker != null) {
                    ctrl.tracker = null;
                    ctrl.updateTracker(null, ctrl.currentValue);
                }
            }

            for (ConstraintController ctrl : this.controllers) {
                ctrl.replaceWorkSpecs(workSpecs);
            }

            // Reattaches each controller afterwards, passing its current value along with the
            // tracker.
            for (ConstraintController ctrl : this.controllers) {
                if (ctrl.tracker != this) {
                    ctrl.tracker = this;
                    ctrl.updateTracker(this, ctrl.currentValue);
                }
            }

        }
    }

    public void reset() {
        synchronized(this.lock) {
            for (ConstraintController controller : this.controllers) {
                // Only controllers still holding ids are cleared and notified, so an empty
                // controller sends no change.
                if (!controller.workSpecIds.isEmpty()) {
                    controller.workSpecIds.clear();
                    controller.listener.onConstraintChanged(controller);
                }
            }

        }
    }

    public boolean areConstraintsMet(String workSpecId) {
        synchronized(this.lock) {
            for (ConstraintController controller : this.controllers) {
                Object current = controller.currentValue;
                // A controller blocks the id only when it has a value, that value counts as
                // constrained and it tracks the id; a null value never blocks. For example, work
                // w1 tracked by a constrained network controller returns false and logs "Work w1
                // constrained by NetworkConstraintController".
                boolean isConstrained = (current != null && controller.isConstrained(current)
                        && controller.workSpecIds.contains(workSpecId));
                if (isConstrained) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }

            // Also true when no controller tracks the id at all.
            return true;
        }
    }

}
