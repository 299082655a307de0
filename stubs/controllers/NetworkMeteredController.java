// Stand-in for androidx.work's NetworkMeteredController: holds back specs needing a metered network while the active one is unmetered or absent.
package controllers;

import android.content.Context;

import executor.TaskExecutor;
import model.WorkSpec;

public final class NetworkMeteredController extends ConstraintController<NetworkState> {
    public NetworkMeteredController(Context context, TaskExecutor executor) {
        super(NetworkState.tracker(context, executor));
    }

    @Override
    boolean hasConstraint(WorkSpec spec) {
        return spec.requiredNetworkType == WorkSpec.NetworkType.METERED;
    }

    @Override
    boolean isConstrained(NetworkState network) {
        return !network.connected || !network.metered;
    }
}
