// Stand-in for androidx.work's BatteryNotLowController: holds back specs needing a battery above 15% while the battery broadcast says it is lower.
package controllers;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import executor.TaskExecutor;
import model.WorkSpec;

public final class BatteryNotLowController extends ConstraintController<Boolean> {
    public BatteryNotLowController(Context context, TaskExecutor executor) {
        super(new BroadcastTracker<>(context, executor, BatteryNotLowController::notLow, Intent.ACTION_BATTERY_CHANGED));
    }

    private static Boolean notLow(Context context, Intent battery) {
        if (battery == null) {
            return null;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Ignores EXTRA_STATUS; androidx also treats an unknown status as not low.
        return scale <= 0 || level * 100 > 15 * scale; // no scale: no battery to run low
    }

    @Override
    boolean hasConstraint(WorkSpec spec) {
        return spec.requiresBatteryNotLow;
    }

    @Override
    boolean isConstrained(Boolean notLow) {
        return !notLow;
    }
}
