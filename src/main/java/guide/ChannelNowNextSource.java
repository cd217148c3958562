/*
 * Sets up a poller on the given executors and config with a 6000 interval, unrounded.
 */
package guide;

import app.executors.ExecutorProvider;

import app.config.AppConfig;
import app.config.Poller;

public class ChannelNowNextSource extends Poller {

    public ChannelNowNextSource(ExecutorProvider appExecutors, AppConfig source) {
        super(appExecutors, source);
        setInterval(6000L, Rounding.DONT_ROUND);
    }
}
