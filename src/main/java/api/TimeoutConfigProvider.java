/*
 * Singleton Dagger factory whose get returns a new TimeoutConfig with default timeouts on every
 * call.
 */
package api;

import dagger.internal.Factory;

public final class TimeoutConfigProvider implements Factory<TimeoutConfig> {

	private static final TimeoutConfigProvider INSTANCE = new TimeoutConfigProvider();

	public static TimeoutConfigProvider getInstance() {
		return INSTANCE;
	}

	@Override
	public TimeoutConfig get() {
		return new TimeoutConfig();
	}
}
