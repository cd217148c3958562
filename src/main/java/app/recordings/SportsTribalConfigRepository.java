/*
 * Keeps the app configuration in three places: a field, a LiveData, and JSON in SharedPreferences
 * under PREF_CONFIG. The constructor restores the saved copy. loadConfig fetches a new one through
 * ConfigApi, and a successful fetch goes through saveConfig, which updates all three copies. The
 * URL getters read the field and return null when any step of the path is missing.
 */
package app.recordings;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.sportstribaltv.model.SportsTribalConfig;

import com.google.gson.Gson;

import app.api.ConfigApi;

import org.apache.commons.lang3.StringUtils;

public class SportsTribalConfigRepository {
    private final SharedPreferences preferences;
    private final Gson jsonSerializer;
    private final ConfigApi configApi;

    private final MutableLiveData<SportsTribalConfig> configLiveData = new MutableLiveData<>();
    /**
     * The copy that the URL getters read. It is set by the constructor and by saveConfig.
     */
    private SportsTribalConfig config;

    public SportsTribalConfigRepository(SharedPreferences preferences,
                                        Gson jsonSerializer,
                                        ConfigApi configApi) {
        this.preferences = preferences;
        this.jsonSerializer = jsonSerializer;
        this.configApi = configApi;

        // When the stored string fails StringUtils.isNotEmpty, config stays null, and that null is still set on
        // configLiveData.
        String configJson = preferences.getString("PREF_CONFIG", null);
        if (StringUtils.isNotEmpty(configJson)) {
            config = jsonSerializer.fromJson(configJson, SportsTribalConfig.class);
        }
        configLiveData.postValue(config);
    }

    /**
     * Only a successful response is normalized and saved. A failed one is still posted to the
     * caller but leaves the stored config unchanged.
     */
    private void onConfigLoaded(MutableLiveData<ApiResponse<SportsTribalConfig>> result,
                                ApiResponse<SportsTribalConfig> response,
                                Throwable t) {
        if (response.isSuccessful()) {
            // normalizeConfig returns its argument unchanged, so response.data keeps the same
            // object.
            response.data = normalizeConfig(response.data);
            saveConfig(response.data);
        }
        result.postValue(response);
    }

    private SportsTribalConfig normalizeConfig(SportsTribalConfig config) {
        return config;
    }

    /**
     * This getter and the three below follow the same pattern: each returns null when config, its
     * ctv section or the URL itself is null.
     */
    public String getHelpUrl2() {
        return config != null && config.getCtv() != null && config.getCtv().getHelpUrl() != null 
            ? config.getCtv().getHelpUrl() 
            : null;
    }

    public String getKeepMeInformedUrl2() {
        return config != null && config.getCtv() != null && config.getCtv().getKeepMeInformedUrl() != null 
            ? config.getCtv().getKeepMeInformedUrl() 
            : null;
    }

    public String getPrivacyUrl2() {
        return config != null && config.getCtv() != null && config.getCtv().getPrivacyUrl() != null 
            ? config.getCtv().getPrivacyUrl() 
            : null;
    }

    public String getTermsAndConditionsUrl2() {
        return config != null && config.getCtv() != null && config.getCtv().getTermsAndConditionsUrl() != null 
            ? config.getCtv().getTermsAndConditionsUrl() 
            : null;
    }

    /**
     * This request takes no session argument. Each call sends a new request and returns a holder
     * that is empty until it completes.
     */
    public LiveData<ApiResponse<SportsTribalConfig>> loadConfig() {
        MutableLiveData<ApiResponse<SportsTribalConfig>> result = new MutableLiveData<>();
        
        configApi.fetchConfig()
                .whenComplete((response, throwable) -> 
                    onConfigLoaded(result, response, throwable)
                );
        
        return result;
    }

    /**
     * Passing null clears the field, posts null and removes the stored key instead of storing a
     * null value. apply writes asynchronously, so the value may not be on disk yet when this
     * method returns.
     */
    public void saveConfig(SportsTribalConfig config) {
        this.config = config;
        configLiveData.postValue(config);
        
        (config == null 
            ? preferences.edit().remove("PREF_CONFIG")
            : preferences.edit().putString("PREF_CONFIG", jsonSerializer.toJson(config)))
            .apply();
    }
}
