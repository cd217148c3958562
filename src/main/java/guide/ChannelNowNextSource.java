package guide;

import app.executors.ExecutorProvider;

import livedata.AppConfig;
import livedata.PeriodicLiveData;

public class ChannelNowNextSource extends PeriodicLiveData {

    public ChannelNowNextSource(ExecutorProvider appExecutors, AppConfig source) {
        super(appExecutors, source);
        // Runs every 6000 ms, which is 6 seconds, unrounded.
        setInterval(6000L, Rounding.DONT_ROUND);
    }
}
