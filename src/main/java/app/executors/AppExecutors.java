/*
 * Supplies the app's executors: a three-thread pool for background work, an executor that posts
 * work to the Android main thread, and a single-thread scheduled executor. Each AppExecutors
 * instance starts its own threads when it is constructed, so code that should share threads has to
 * share one instance. The disk and timer executors are created along with the others but no getter
 * returns them.
 */
package app.executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class AppExecutors implements ExecutorProvider {

    private Executor diskExecutor = Executors.newSingleThreadExecutor();
    /**
     * Three fixed threads, so at most three background tasks run at once and further tasks wait in
     * the pool's queue.
     */
    private Executor backgroundPool = Executors.newFixedThreadPool(3);
    private Executor mainExecutor = new MainThreadExecutor();
    private ScheduledExecutorService timerExecutor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledExecutorService scheduledExecutor = Executors.newSingleThreadScheduledExecutor();

    @Override
    public Executor backgroundExecutor() {
        return backgroundPool;
    }

    @Override
    public Executor mainExecutor() {
        return mainExecutor;
    }

    @Override
    public ScheduledExecutorService scheduledExecutor() {
        return scheduledExecutor;
    }

    // Runs the posted work on the main thread
    private class MainThreadExecutor implements Executor {

        /**
         * The handler is bound to the main looper, so posted commands run on the UI thread one
         * after another in posting order, whichever thread calls execute.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        public MainThreadExecutor() {}

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }

}
