/*
 * Pairs shared preferences with an injectable clock for time-based caching.
 */
package app.tv;

import android.content.SharedPreferences;

import org.threeten.bp.Clock;
import org.threeten.bp.Duration;

public class PreferenceStore {

	/**
	 * Two hours expressed in milliseconds: 7,200,000.
	 */
	private static final long cacheDuration = Duration
		.ofHours(2)
		.toMillis();

	private final SharedPreferences preferences;
	private final Clock delegate;

	public PreferenceStore(
		SharedPreferences preferences,
		Clock delegate
	) {
		this.preferences = preferences;
		this.delegate = delegate;
	}

}
