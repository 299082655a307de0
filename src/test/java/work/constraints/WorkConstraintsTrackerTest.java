/*
 * Checks that WorkConstraintsTracker, with this test as its callback, reports two specs sharing a
 * constraint as unmet while the device lacks it, then as met once a battery or connectivity
 * broadcast supplies it, with areAllConstraintsMet agreeing each time.
 */
package work.constraints;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;
import java.util.Arrays;
import java.util.List;
import model.WorkSpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class WorkConstraintsTrackerTest implements WorkConstraintsCallback {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * The main executor is passed as a bound method reference, so getMainExecutor runs each time
     * the tracker asks for it.
     */
    private final WorkConstraintsTracker t = new WorkConstraintsTracker(ctx, ctx::getMainExecutor, this);
    /**
     * Each holds the last id list given to its callback and stays null until that callback runs.
     */
    private List<String> met, unmet;

    public void onUnmet(List<String> ids) { unmet = ids; }

    public void onMet(List<String> ids) { met = ids; }

    private void battery(int status) {
        // Sent sticky so the current status also reaches a receiver registered afterwards; idling
        // the main looper delivers it to any receiver already registered.
        ctx.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<WorkSpec> specs(boolean charging, WorkSpec.NetworkType net) {
        WorkSpec a = new WorkSpec("a"), b = new WorkSpec("b");
        a.requiresCharging = b.requiresCharging = charging;
        a.requiredNetworkType = b.requiredNetworkType = net;
        return Arrays.asList(a, b);
    }

    @Test
    public void charging() {
        // Discharging is set before tracking starts, so the specs begin unmet.
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING);
        t.replaceAll(specs(true, WorkSpec.NetworkType.NOT_REQUIRED));
        assertEquals(Arrays.asList("a", "b"), unmet);
        assertFalse(t.areAllConstraintsMet("a"));
        battery(BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals(Arrays.asList("a", "b"), met);
        assertTrue(t.areAllConstraintsMet("b"));
        t.stopTracking();
    }

    @Test
    public void network() {
        ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        t.replaceAll(specs(false, WorkSpec.NetworkType.CONNECTED));
        assertEquals(Arrays.asList("a", "b"), unmet);
        assertFalse(t.areAllConstraintsMet("a"));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Changing the shadow's network info is followed by the broadcast, which is how the change
        // gets announced.
        ctx.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("a", "b"), met);
        assertTrue(t.areAllConstraintsMet("a"));
    }
}
