/*
 * Collects the app config and, for a signed-in user, the user details into one CacheResult that is
 * published as LiveData. refresh() resets the holder and records whether a token exists. It then
 * attaches the config load as a source of the private mediator, and the user-details load too, but
 * only when there is a token. Each callback stores its response, publishes once CacheResult
 * reports done, and then detaches its source. Observers of getCache() see null after each refresh,
 * then the filled result.
 */
package app.recordings;

import timber.log.Timber;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.auth.AuthStore;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.auth.UserDetails;
import com.soldetor.sportstribaltv.model.CacheResult;
import com.soldetor.sportstribaltv.model.SportsTribalConfig;

public class CacheController {
    private final AuthStore tokenStore;
    private final UserRepository authService;
    private final SportsTribalConfigRepository configRepository;
    /**
     * Created once and reset rather than replaced, so the LiveData handed out by getCache() stays
     * valid across refreshes.
     */
    private final CacheResultHolder cache;

    public CacheController(AuthStore tokenStore, UserRepository authService, SportsTribalConfigRepository configRepository) {
        this.tokenStore = tokenStore;
        this.authService = authService;
        this.configRepository = configRepository;
        cache = new CacheResultHolder();
    }

    public void clearCache() {
        cache.reset();
    }

    public void refresh() {
        clearCache();
        boolean hasToken = tokenStore.isLoggedIn();
        cache.setHasToken(hasToken);
        cache.loadConfig(configRepository.loadConfig());


        // Without a token no user-details source is added, so userDetails stays null in the fresh
        // result.
        if (hasToken) {
            cache.loadUserDetails(authService.loadUserDetails());
        }

    }

    public LiveData<CacheResult> getCache() {
        return cache;
    }

    private static class CacheResultHolder extends MediatorLiveData<CacheResult> {
        /**
         * Replaced, not cleared, by reset(), so loads after a reset fill a new instance.
         */
        private CacheResult result = new CacheResult();

        private void onConfigLoaded(LiveData<ApiResponse<SportsTribalConfig>> observer, ApiResponse<SportsTribalConfig> configApiResponse) {
            // A null response is still stored; only a non-null unsuccessful one is logged.
            if (configApiResponse != null && !configApiResponse.isSuccessful()) {
                Timber.d("Retrieve config token failed: %s", configApiResponse.toString());
            }

            result.config = configApiResponse;
            publishIfComplete();
            // Removing the source after its first emission means later emissions of the same
            // LiveData are ignored.
            removeSource(observer);
        }

        private void onUserDetailsLoaded(LiveData<ApiResponse<UserDetails>> observer, ApiResponse<UserDetails> userDetailsResponse) {
            result.userDetails = userDetailsResponse;
            if (userDetailsResponse != null && !userDetailsResponse.isSuccessful()) {
                Timber.d("Retrieve user details failed: %s", userDetailsResponse.toString());
            }

            publishIfComplete();
            removeSource(observer);
        }

        public void publishIfComplete() {
            if (result.done()) {
                postValue(result);
            }
        }


        public void reset() {
            result = new CacheResult();
            postValue(null);
        }

        public void loadConfig(LiveData<ApiResponse<SportsTribalConfig>> observer) {
            addSource(observer, configApiResponse -> onConfigLoaded(observer, configApiResponse));
        }

        public void setHasToken(boolean hasToken) {
            result.hasToken = hasToken;
        }

        public void loadUserDetails(LiveData<ApiResponse<UserDetails>> observer) {
            addSource(observer, userDetailsResponse -> onUserDetailsLoaded(observer, userDetailsResponse));
        }

    }
}
