// Stand-in for androidx.work's NetworkState: the active network as ConnectivityManager reports it.
package controllers;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import executor.TaskExecutor;

/**
 * Unlike androidx.work's NetworkState, this stub keeps no validated flag.
 */
final class NetworkState {
    final boolean connected;
    final boolean metered;
    final boolean notRoaming;

    private NetworkState(boolean connected, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    @SuppressWarnings("deprecation")
    static BroadcastTracker<NetworkState> tracker(Context context, TaskExecutor executor) {
        return new BroadcastTracker<>(context, executor, NetworkState::read, ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @SuppressWarnings("deprecation")
    private static NetworkState read(Context context, Intent ignored) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return new NetworkState(info != null && info.isConnected(), cm.isActiveNetworkMetered(),
                info != null && !info.isRoaming());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NetworkState)) {
            return false;
        }
        NetworkState n = (NetworkState) o;
        return connected == n.connected && metered == n.metered && notRoaming == n.notRoaming;
    }

    @Override
    public int hashCode() {
        return (connected ? 4 : 0) | (metered ? 2 : 0) | (notRoaming ? 1 : 0);
    }
}
