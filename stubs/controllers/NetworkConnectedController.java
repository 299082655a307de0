// Stand-in for androidx.work's NetworkConnectedController: holds back specs needing a network while none is connected.
package controllers;

import android.content.Context;

import executor.TaskExecutor;
import model.WorkSpec;

public final class NetworkConnectedController extends ConstraintController<NetworkState> {
    public NetworkConnectedController(Context context, TaskExecutor executor) {
        super(NetworkState.tracker(context, executor));
    }

    @Override
    boolean hasConstraint(WorkSpec spec) {
        return spec.requiredNetworkType == WorkSpec.NetworkType.CONNECTED;
    }

    @Override
    boolean isConstrained(NetworkState network) {
        // Unlike androidx, network validation is never checked.
        return !network.connected;
    }
}
