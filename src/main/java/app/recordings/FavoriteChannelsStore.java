/*
 * Reads the favourite channel ids once, when the store is built, from the "FAV_CHANNELS" string in
 * shared preferences, and exposes them as live data.
 */
package app.recordings;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.core.Store;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FavoriteChannelsStore implements Store<List<String>> {
    private final SharedPreferences preferences;

    /**
     * Holds the parsed id list set by the constructor.
     */
    private final MediatorLiveData<List<String>> favoriteChannels = new MediatorLiveData<>();

    public FavoriteChannelsStore(SharedPreferences preferences) {
        this.preferences = preferences;
        // Stored as a comma separated list of channel ids
        String data = preferences.getString("FAV_CHANNELS", null);
        // "a,b,c" gives [a, b, c] and StringUtils.split skips empty parts, so "a,,b" gives [a, b].
        // A missing or empty entry gives an empty ArrayList, while a parsed list is fixed-size
        // from Arrays.asList.
        favoriteChannels.setValue(StringUtils.isEmpty(data) ? new ArrayList<>() : Arrays.asList(StringUtils.split(data, ",")));
    }

    public LiveData<List<String>> getFavoriteChannels() {
        return favoriteChannels;
    }
}
