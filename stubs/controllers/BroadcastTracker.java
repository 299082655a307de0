// Stand-in for androidx.work's broadcast-based ConstraintTracker: listens to a broadcast while a controller needs it and reports state changes.
package controllers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import executor.TaskExecutor;

final class BroadcastTracker<T> extends BroadcastReceiver {
    /** Reads the state from the device; intent is the received (or sticky) broadcast, or null. */
    interface Reader<T> {
        T read(Context context, Intent intent);
    }

    private final Context context;
    private final TaskExecutor executor;
    private final IntentFilter filter;
    private final Reader<T> reader;
    private ConstraintController<T> listener;
    private T state;

    BroadcastTracker(Context context, TaskExecutor executor, Reader<T> reader, String... actions) {
        this.context = context.getApplicationContext();
        this.executor = executor;
        this.reader = reader;
        this.filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
    }

    /** Starts listening (once) and returns the current state, read from the sticky broadcast if any. */
    synchronized T start(ConstraintController<T> controller) {
        // Keeps only the first controller, while androidx trackers notify every added listener.
        if (listener == null) {
            listener = controller;
            state = reader.read(context, context.registerReceiver(this, filter));
        }
        return state;
    }

    synchronized void stop() {
        if (listener != null) {
            listener = null;
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        T value = reader.read(context, intent);
        ConstraintController<T> target;
        synchronized (this) {
            if (listener == null || (value == null ? state == null : value.equals(state))) {
                return;
            }
            state = value;
            target = listener;
        }
        executor.getMainThreadExecutor().execute(() -> target.onConstraintChanged(value));
    }
}
