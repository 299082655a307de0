// Stand-in for androidx.work's NetworkUnmeteredController: holds back specs needing an unmetered network while the active one is metered or absent.
package controllers;

import android.content.Context;

import executor.TaskExecutor;
import model.WorkSpec;

public final class NetworkUnmeteredController extends ConstraintController<NetworkState> {
    public NetworkUnmeteredController(Context context, TaskExecutor executor) {
        super(NetworkState.tracker(context, executor));
    }

    @Override
    boolean hasConstraint(WorkSpec spec) {
        return spec.requiredNetworkType == WorkSpec.NetworkType.UNMETERED;
    }

    @Override
    boolean isConstrained(NetworkState network) {
        return !network.connected || network.metered;
    }
}
