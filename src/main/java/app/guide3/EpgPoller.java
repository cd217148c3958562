/*
 * Configures the Poller base to tick every 5000 ms, passing Poller.Rounding.DONT_ROUND with that
 * interval; all other behaviour comes from Poller.
 */
package app.guide3;

import app.config.AppConfig;
import app.config.Poller;
import app.executors.ExecutorProvider;

public class EpgPoller extends Poller {
    public EpgPoller(ExecutorProvider executionProvider, AppConfig config) {
        super(executionProvider, config);
        setInterval(5000L, Poller.Rounding.DONT_ROUND);
    }
}
