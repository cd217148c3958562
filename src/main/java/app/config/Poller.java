/*
 * Publishes the current time from a scheduled executor every intervalMs while observed, starting
 * immediately. A task is scheduled in onActive and cancelled in onInactive.
 */
package app.config;

import androidx.lifecycle.LiveData;

import app.executors.ExecutorProvider;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.Instant;

/**
 * A LiveData that gives the current time at once and then every interval, while it is observed.
 */
public class Poller extends LiveData<Instant> {

    public enum Rounding {
        /** Ticks follow the interval from the moment observation starts. */
        DONT_ROUND
    }

    private final ExecutorProvider executors;
    private final AppConfig clock;
    private long intervalMs = 60_000L;
    private ScheduledFuture<?> ticks;

    public Poller(ExecutorProvider executors, AppConfig clock) {
        this.executors = executors;
        this.clock = clock;
    }

    /**
     * Only the interval is kept and rounding has no effect. A new value applies from the next
     * activation, because onActive reads it when scheduling.
     */
    public void setInterval(long intervalMs, Rounding rounding) {
        this.intervalMs = intervalMs;
    }

    @Override
    protected void onActive() {
        super.onActive();
        // postValue is used because the task runs off the main thread.
        ticks = executors.scheduledExecutor().scheduleAtFixedRate(
                () -> postValue(clock.now()), 0, intervalMs, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        ticks.cancel(false);
    }
}
