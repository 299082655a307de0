// Stand-in for androidx.work's StorageNotLowController: holds back specs needing storage while the device-storage-low broadcast is in force.
package controllers;

import android.content.Context;
import android.content.Intent;

import executor.TaskExecutor;
import model.WorkSpec;

@SuppressWarnings("deprecation")
public final class StorageNotLowController extends ConstraintController<Boolean> {
    public StorageNotLowController(Context context, TaskExecutor executor) {
        super(new BroadcastTracker<>(context, executor,
                (c, storage) -> storage == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(storage.getAction()),
                Intent.ACTION_DEVICE_STORAGE_LOW, Intent.ACTION_DEVICE_STORAGE_OK));
    }

    @Override
    boolean hasConstraint(WorkSpec spec) {
        return spec.requiresStorageNotLow;
    }

    @Override
    boolean isConstrained(Boolean notLow) {
        return !notLow;
    }
}
