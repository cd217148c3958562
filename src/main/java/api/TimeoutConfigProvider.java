package api;

import y9.d_2;

public final class TimeoutConfigProvider implements d_2<TimeoutConfig> {

	private static final TimeoutConfigProvider INSTANCE = new TimeoutConfigProvider();

	public static TimeoutConfigProvider getInstance() {
		return INSTANCE;
	}

	@Override
	public TimeoutConfig get() {
		// Each call returns a fresh instance with default values, so changes never leak between
		// callers.
		return new TimeoutConfig();
	}
}
