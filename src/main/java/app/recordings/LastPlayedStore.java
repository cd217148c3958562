/*
 * Stores and reads one channel id under a fixed SharedPreferences key.
 */
package app.recordings;

import android.content.SharedPreferences;

/**
 * Remembers the id of the channel played last, across restarts.
 */
public class LastPlayedStore {
    private static final String PREF_KEY_LAST_PLAYED = "PREF_KEY_LAST_PLAYED";

    private final SharedPreferences preferences;

    public LastPlayedStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getLastPlayed() {
        // Returns null until the first setLastPlayed.
        return preferences.getString(PREF_KEY_LAST_PLAYED, null);
    }

    public void setLastPlayed(String channelId) {
        // apply() writes to disk in the background, yet a following getLastPlayed on the same
        // preferences already sees the new id.
        preferences.edit().putString(PREF_KEY_LAST_PLAYED, channelId).apply();
    }
}
