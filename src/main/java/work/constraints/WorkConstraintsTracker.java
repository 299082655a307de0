/*
 * Tracks work specs against seven constraint controllers covering battery, storage and network
 * state, and tells a callback which specs may run. Each controller calls back here when its
 * constraint changes. A met update is filtered so that only ids no controller constrains reach
 * onMet, while a not-met update passes straight to onUnmet. replaceAll loads a new set of specs
 * into all controllers, and stopTracking resets them. One lock serializes these paths, including
 * the callback calls made while it is held.
 */
package work.constraints;

import android.content.Context;

import controllers.BatteryChargingController;
import controllers.BatteryNotLowController;
import controllers.ConstraintController;
import controllers.NetworkConnectedController;
import controllers.NetworkMeteredController;
import controllers.NetworkNotRoamingController;
import controllers.NetworkUnmeteredController;
import controllers.StorageNotLowController;

import executor.TaskExecutor;

import model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

import work.Logger;

public class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {

    private final WorkConstraintsCallback callback;

    private final ConstraintController<?>[] controllers;

    private final Object lock;

    private static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback callback) {
        // Switching to the application context keeps controllers from holding the caller's
        // possibly shorter-lived context.
        context = context.getApplicationContext();
        this.callback = callback;
        // This order decides which controller is checked first and named in the log when a spec is
        // constrained.
        this.controllers = new ConstraintController[]{new BatteryChargingController(context, taskExecutor), new BatteryNotLowController(context, taskExecutor), new StorageNotLowController(context, taskExecutor), new NetworkConnectedController(context, taskExecutor), new NetworkUnmeteredController(context, taskExecutor), new NetworkNotRoamingController(context, taskExecutor), new NetworkMeteredController(context, taskExecutor)};
        this.lock = new Object();
    }

    @Override
    public void onConstraintMet(List<String> workSpecIds) {
        synchronized (this.lock) {
            // The list is built even when nothing qualifies, so onMet can receive an empty list;
            // e.g. if two ids arrive and storage still blocks one, onMet gets the other.
            List<String> unconstrainedWorkSpecIds = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                if (areAllConstraintsMet(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", workSpecId));
                    unconstrainedWorkSpecIds.add(workSpecId);
                }
            }
            // With a null callback, met updates are only logged and not-met updates are dropped.
            if (this.callback != null) {
                this.callback.onMet(unconstrainedWorkSpecIds);
            }
        }
    }

    @Override
    public void onConstraintNotMet(List<String> workSpecIds) {
        synchronized (this.lock) {
            // Not-met ids go out unfiltered because one failing controller is enough to block a
            // spec.
            if (this.callback != null) {
                this.callback.onUnmet(workSpecIds);
            }
        }
    }

    public boolean areAllConstraintsMet(String workSpecId) {
        // Java locks are reentrant, so calling this from onConstraintMet while already holding the
        // lock does not block.
        synchronized (this.lock) {
            // Stops at the first controller reporting the spec constrained and returns true only
            // when none does.
            for (ConstraintController<?> controller : this.controllers) {
                if (controller.isWorkSpecConstrained(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    public void replaceAll(Iterable<WorkSpec> workSpecs) {
        synchronized (this.lock) {
            // With callbacks detached, no controller reports back while the set is half replaced;
            // they are reattached only after every controller has the new specs.
            for (ConstraintController<?> controller : this.controllers) {
                controller.setCallback(null);
            }
            for (ConstraintController<?> controller : this.controllers) {
                controller.replace(workSpecs);
            }
            for (ConstraintController<?> controller : this.controllers) {
                // This is the only place the tracker registers itself, so no updates arrive before
                // the first replaceAll.
                controller.setCallback(this);
            }
        }
    }

    public void stopTracking() {
        synchronized (this.lock) {
            for (ConstraintController<?> controller : this.controllers) {
                // Resetting under the lock keeps it from interleaving with a replaceAll or a
                // callback in progress.
                controller.reset();
            }
        }
    }
}
