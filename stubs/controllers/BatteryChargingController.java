// Stand-in for androidx.work's BatteryChargingController: holds back specs needing charging while the battery broadcast says not charging.
package controllers;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import executor.TaskExecutor;
import model.WorkSpec;

public final class BatteryChargingController extends ConstraintController<Boolean> {
    public BatteryChargingController(Context context, TaskExecutor executor) {
        // Listens to ACTION_BATTERY_CHANGED; androidx.work's charging tracker listens for
        // charging/discharging or power connected/disconnected broadcasts instead.
        super(new BroadcastTracker<>(context, executor, BatteryChargingController::charging, Intent.ACTION_BATTERY_CHANGED));
    }

    private static Boolean charging(Context context, Intent battery) {
        if (battery == null) {
            return null;
        }
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    @Override
    boolean hasConstraint(WorkSpec spec) {
        return spec.requiresCharging;
    }

    @Override
    boolean isConstrained(Boolean charging) {
        return !charging;
    }
}
