/*
 * Wraps an injected Clock so that now() and the per-caller ticker read the same time source.
 * getDataChanges builds a new LiveData whose Runnable sets the current Instant and re-posts itself
 * on a main-looper Handler every second. The ticking starts in onActive and stops in onInactive.
 */
package app.config;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.threeten.bp.Clock;
import org.threeten.bp.Instant;

/**
 * The app's one time source.
 */
public class AppConfig {
    private static final long DATA_CHANGE_INTERVAL_MS = 1000L;

    private final Clock clock;
    public AppConfig(Clock clock) {
        this.clock = clock;
    }

    public Instant now() {
        return clock.instant();
    }

    /**
     * The current time, at once and then every second while observed: the tick on which
     * time-dependent state (such as a live programme's progress) is worked out again. Each caller
     * gets its own ticker.
     */
    public LiveData<Instant> getDataChanges() {
        return new LiveData<Instant>() {
            private Handler handler;
            private final Runnable tick = new Runnable() {
                @Override
                public void run() {
                    setValue(now());
                    handler.postDelayed(this, DATA_CHANGE_INTERVAL_MS);
                }
            };

            @Override
            protected void onActive() {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
                // Running at once gives a new observer the current time without waiting a full
                // interval.
                tick.run();
            }

            @Override
            protected void onInactive() {
                // Removing the pending tick breaks the self-rescheduling chain; onActive starts it
                // again.
                handler.removeCallbacks(tick);
            }
        };
    }
}
