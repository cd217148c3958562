package app.config;

import org.threeten.bp.Clock;
import org.threeten.bp.Instant;

/**
 * The app's one time source.
 */
public class AppConfig {
    private final Clock clock;

    public AppConfig(Clock clock) {
        this.clock = clock;
    }

    public Instant now() {
        return clock.instant();
    }
}
