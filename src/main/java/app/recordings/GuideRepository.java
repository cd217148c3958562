/*
 * Keeps guide data for the screens: a per-channel program cache filled by loadGuide, a view mode
 * saved in shared preferences, one-off program fetches, and a channel program list loaded whenever
 * it gains observers. API callbacks post into live data, so results reach observers on the main
 * thread. The cache map and its live data share one instance, so each post hands observers the
 * same, updated map.
 */
package app.recordings;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.GuideApi;
import app.session.SessionProvider;
import app.guide4.ViewMode;
import app.livedata.BaseMediatorLiveData;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.guide.ChannelProgram;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;

public class GuideRepository {
    private final GuideApi guideApi;

    private final SharedPreferences preferences;

    private final SessionProvider executors;

    private final String guideTypeKey = "PREF_KEY_GUIDE_TYPE";

    /**
     * Channel id to programs. Entries are only added or replaced, never removed here.
     */
    private final ConcurrentHashMap<String, List<GuideProgram>> channelGuideCache = new ConcurrentHashMap<>();

    private final MediatorLiveData<ConcurrentHashMap<String, List<GuideProgram>>>
            guideCacheLiveData = new MediatorLiveData<>();

    private final MediatorLiveData<ApiResponse<Map<String, List<GuideProgram>>>> guideLiveData = new BaseMediatorLiveData<>();

    private final MediatorLiveData<ViewMode> guideTypeLiveData = new BaseMediatorLiveData<>();

    // Loads the channel programs as soon as the data gets an active observer
    private final MediatorLiveData<ApiResponse<List<ChannelProgram>>> channelProgramsLiveData = new MediatorLiveData<>() {
        @Override
        protected void onActive() {
            super.onActive();
            // Every activation triggers a new request, so returning observers get fresh data.
            refreshChannelPrograms();
        }
    };

    public GuideRepository(GuideApi guideApi, SharedPreferences preferences, SessionProvider executors) {
        this.guideApi = guideApi;
        this.preferences = preferences;
        this.executors = executors;
        // Defaults to view mode index 0 when nothing is saved; setValue here requires the
        // constructor to run on the main thread.
        guideTypeLiveData.setValue(ViewMode.fromIndex(preferences.getInt(guideTypeKey, 0)));
        // Observers of guideCacheLiveData read this same map object.
        guideCacheLiveData.setValue(channelGuideCache);
    }

    private static void postResponse(MutableLiveData<ApiResponse<GuideProgram>> action, ApiResponse<GuideProgram> guideProgramApiResponse, Throwable throwable) {
        action.postValue(guideProgramApiResponse);
    }

    public LiveData<ApiResponse<GuideProgram>> fetchProgram(String channelId, String id) {
        MutableLiveData<ApiResponse<GuideProgram>> action = new MutableLiveData<>();
        // Each call returns a new LiveData that receives the single response for this program.
        guideApi.getProgram(channelId, id, executors.getSession()).whenComplete(
                (response, throwable) -> postResponse(action, response, throwable));
        return action;
    }

    public void loadGuide(String channelIds) {
        // Null or empty ids send no request, and the cache is left as it is.
        if (StringUtils.isEmpty(channelIds)) {
            return;
        }
        guideApi.getGuide(channelIds, "P-7D", "P7D", false, executors.getSession()).whenComplete((response, throwable) -> onGuideLoaded(channelIds, response, throwable));
    }

    private void onGuideLoaded(String channelIds, ApiResponse<Map<String, List<GuideProgram>>> response, Throwable t) {
        if (response.isSuccessful()) {
            // Each returned channel replaces its cache entry; a null list is stored as empty
            // because ConcurrentHashMap rejects null values.
            for (String key : response.data.keySet()) {
                List<GuideProgram> programs = response.data.get(key);
                if (programs == null) {
                    programs = new ArrayList<>();
                }
                channelGuideCache.put(key, programs);
            }
        } else {
            // Cache an empty guide for every requested channel
            for (String channelId : StringUtils.split(channelIds, ",")) {
                channelGuideCache.put(channelId, new ArrayList<>());
            }
        }
        // The same map is posted again, so observers are notified even though the object is
        // unchanged.
        guideCacheLiveData.postValue(channelGuideCache);
    }

    public LiveData<ConcurrentHashMap<String, List<GuideProgram>>> getGuideCache() {
        return guideCacheLiveData;
    }

    public MediatorLiveData<ViewMode> getGuideType() {
        return guideTypeLiveData;
    }

    public LiveData<ApiResponse<Map<String, List<GuideProgram>>>> getGuideResponses() {
        return guideLiveData;
    }

    public void refreshChannelPrograms() {
        guideApi.getChannelPrograms(true, executors.getSession()).whenComplete(
                (response, throwable) -> onChannelProgramsLoaded(response, throwable));
    }

    private void onChannelProgramsLoaded(ApiResponse<List<ChannelProgram>> response, Throwable throwable) {
        // An unsuccessful response is not posted, so observers keep the last good list.
        if (response.isSuccessful()) {
            channelProgramsLiveData.postValue(response);
        }
    }

    public void setGuideType(ViewMode guideType) {
        // The index is saved to shared preferences in the background by apply(), and the new mode
        // is then posted for observers.
        preferences.edit().putInt(guideTypeKey, ViewMode.toIndex(guideType)).apply();
        guideTypeLiveData.postValue(guideType);
    }
}
