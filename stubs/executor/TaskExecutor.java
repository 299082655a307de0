// Stand-in for androidx.work's TaskExecutor: supplies the main-thread Executor that delivers state changes.
package executor;

import java.util.concurrent.Executor;

public interface TaskExecutor {
    Executor getMainThreadExecutor();
}
