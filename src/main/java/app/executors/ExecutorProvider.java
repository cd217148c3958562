package app.executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

// Abstraction of the executors used by the app
public interface ExecutorProvider {

    /**
     * AppExecutors returns the same instance from each getter on every call.
     */
    Executor backgroundExecutor();

    Executor mainExecutor();

    ScheduledExecutorService scheduledExecutor();
}
