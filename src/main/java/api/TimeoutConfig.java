/*
 * Mutable connect, read and write timeouts in milliseconds, with defaults.
 */
package api;

public class TimeoutConfig {
	public long connectTimeoutMillis = 15000L;
	public long readTimeoutMillis = 5000L;
	public long writeTimeoutMillis = 30000L;
}
