/*
 * Appends a coarse timestamp query to URLs, so the value changes at most once per interval.
 */
package app.tv;

import android.os.SystemClock;

public class TimestampedUrlBuilder {

	private long lastStamp;
	private long intervalMs;

	public TimestampedUrlBuilder() {
		intervalMs = 60 * 1000;
	}

	public TimestampedUrlBuilder(long intervalMs) {
		this.intervalMs = intervalMs;
	}

	public String appendTimestamp(String url) {
		if(url == null) {
			return null;
		}
		// Example: with an interval of 60000 and lastStamp 100000, a call at 150000 still appends
		// time=100000. At 160001, the stamp becomes 160001.
		long currentStamp = SystemClock.elapsedRealtime();
		// the stamp only moves on once the interval has passed
		if(lastStamp + intervalMs < currentStamp) {
			lastStamp = currentStamp;
		}
		return String.format("%s?time=%d", url, lastStamp);
	}
}
