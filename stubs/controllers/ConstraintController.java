// Stand-in for androidx.work's ConstraintController: holds back the specs needing a device state that is missing.
package controllers;

import java.util.ArrayList;
import java.util.List;

import model.WorkSpec;

public abstract class ConstraintController<T> {
    public interface OnConstraintUpdatedCallback {
        void onConstraintMet(List<String> workSpecIds);

        void onConstraintNotMet(List<String> workSpecIds);
    }

    private final BroadcastTracker<T> tracker;
    private final List<String> ids = new ArrayList<>();
    private OnConstraintUpdatedCallback callback;
    private T current;

    ConstraintController(BroadcastTracker<T> tracker) {
        this.tracker = tracker;
    }

    abstract boolean hasConstraint(WorkSpec spec);

    abstract boolean isConstrained(T value);

    public void setCallback(OnConstraintUpdatedCallback callback) {
        synchronized (ids) {
            if (this.callback == callback) {
                return;
            }
            this.callback = callback;
        }
        updateCallback();
    }

    public void replace(Iterable<WorkSpec> workSpecs) {
        boolean none;
        synchronized (ids) {
            ids.clear();
            for (WorkSpec spec : workSpecs) {
                if (hasConstraint(spec)) {
                    ids.add(spec.id);
                }
            }
            none = ids.isEmpty();
        }
        if (none) {
            tracker.stop();
        } else {
            T value = tracker.start(this);
            synchronized (ids) {
                current = value;
            }
        }
        updateCallback();
    }

    public void reset() {
        synchronized (ids) {
            ids.clear();
        }
        tracker.stop();
    }

    public boolean isWorkSpecConstrained(String workSpecId) {
        synchronized (ids) {
            return current != null && isConstrained(current) && ids.contains(workSpecId);
        }
    }

    void onConstraintChanged(T value) {
        synchronized (ids) {
            current = value;
        }
        updateCallback();
    }

    // Tells the callback outside the lock: it may call back into other controllers.
    private void updateCallback() {
        OnConstraintUpdatedCallback cb;
        List<String> copy;
        T value;
        synchronized (ids) {
            if (ids.isEmpty() || callback == null) {
                return;
            }
            cb = callback;
            copy = new ArrayList<>(ids);
            value = current;
        }
        if (value == null || isConstrained(value)) {
            cb.onConstraintNotMet(copy);
        } else {
            cb.onConstraintMet(copy);
        }
    }
}
