// Stand-in for androidx.work's NetworkNotRoamingController: holds back specs needing a non-roaming network while roaming or offline.
package controllers;

import android.content.Context;

import executor.TaskExecutor;
import model.WorkSpec;

public final class NetworkNotRoamingController extends ConstraintController<NetworkState> {
    public NetworkNotRoamingController(Context context, TaskExecutor executor) {
        super(NetworkState.tracker(context, executor));
    }

    @Override
    boolean hasConstraint(WorkSpec spec) {
        return spec.requiredNetworkType == WorkSpec.NetworkType.NOT_ROAMING;
    }

    @Override
    boolean isConstrained(NetworkState network) {
        // androidx checks roaming only from API 24.
        return !network.connected || !network.notRoaming;
    }
}
