/*
 * Manages sign-in state for the current session through UserApi: login, logout, token refresh
 * (both async and sync) and loading user details. Login and refresh results are published on
 * LiveData holders that reset themselves to null when they lose their last observer, and each new
 * request clears its holder first. User details are cached in a MediatorLiveData and as JSON in
 * SharedPreferences. Each load adds a one-time source whose callback decides whether the new
 * response replaces the cache, then removes that source. Logout passes its response data to
 * AuthStore.
 */
package app.recordings;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.auth.ApplicationDetails;
import com.soldetor.ott.android.library.main.model.auth.LoginRequest;
import com.soldetor.ott.android.library.main.model.auth.LoginResponse;
import com.soldetor.ott.android.library.main.model.auth.RefreshRequest;
import com.soldetor.ott.android.library.main.model.auth.UserDetails;
import com.soldetor.sportstribaltv.data.call.ResponseHandler;

import app.auth.AuthStore;
import app.session.SessionProvider;

import com.google.gson.Gson;

import app.api.UserApi;

import org.apache.commons.lang3.StringUtils;

import app.config.AppConfig;

public class UserRepository {
    private final UserApi userApi;
    private final ApplicationDetails applicationDetails;
    private final SessionProvider sessionProvider;
    private final ResponseHandler responseHandler;
    private final Gson jsonSerializer;
    private final SharedPreferences preferences;
    private final AppConfig applicationStore;
    private final AuthStore authStore;

    /**
     * Key under which the whole serialized details ApiResponse is stored. The constructor reads it
     * and onUserDetailsLoaded writes it.
     */
    private final String userDetailsKey = "PREF_KEY_USER_DETAILS";

    /**
     * Login and refresh results are cleared to null in onInactive(), so a stale result is not held past
     * that point.
     */
    private final MutableLiveData<ApiResponse<LoginResponse>> loginResult = new MutableLiveData<ApiResponse<LoginResponse>>() {
        @Override
        protected void onInactive() {
            super.onInactive();
            setValue(null);
        }
    };

    private final MutableLiveData<ApiResponse<LoginResponse>> refreshResult = new MutableLiveData<ApiResponse<LoginResponse>>() {
        @Override
        protected void onInactive() {
            super.onInactive();
            setValue(null);
        }
    };

    /**
     * Starts null unless the constructor restores saved details. getUserDetails returns this same
     * object to every caller.
     */
    private final MediatorLiveData<ApiResponse<UserDetails>> userDetails = new MediatorLiveData<>();

    public UserRepository(UserApi userApi,
                          ApplicationDetails applicationDetails,
                          SessionProvider sessionProvider,
                          ResponseHandler responseHandler,
                          Gson jsonSerializer,
                          SharedPreferences preferences,
                          AppConfig applicationStore,
                          AuthStore authStore) {
        this.userApi = userApi;
        this.applicationDetails = applicationDetails;
        this.sessionProvider = sessionProvider;
        this.responseHandler = responseHandler;
        this.jsonSerializer = jsonSerializer;
        this.preferences = preferences;
        this.applicationStore = applicationStore;
        this.authStore = authStore;

        String userDetailsJson = preferences.getString(userDetailsKey, null);
        if (!StringUtils.isEmpty(userDetailsJson)) {
            // The whole ApiResponse is stored, so the TypeToken keeps the UserDetails type
            // argument that Gson would otherwise lose to type erasure.
            ApiResponse<UserDetails> details = jsonSerializer.fromJson(
                    userDetailsJson, 
                    new com.google.gson.reflect.TypeToken<ApiResponse<UserDetails>>(){}.getType()
            );
            // setValue requires the main thread, so the constructor must run there when saved
            // details exist.
            userDetails.setValue(details);
        }
    }

    /**
     * Stores the data of the logout response in AuthStore. Nothing is posted to loginResult.
     */
    private void onLogoutResponse(ApiResponse<LoginResponse> response, Throwable t) {
        authStore.saveLoginResponse(response.data);
    }

    private void onLoginResponse(ApiResponse<LoginResponse> response, Throwable t) {
        loginResult.postValue(response);
    }

    private void onRefreshResponse(ApiResponse<LoginResponse> response, Throwable t) {
        refreshResult.postValue(response);
    }

    /**
     * Posts the details response to the per-call holder that loadUserDetails attaches as a source.
     */
    private static void onRefreshAsyncResult(MutableLiveData<ApiResponse<UserDetails>> result,
                                             ApiResponse<UserDetails> response,
                                             Throwable t) {
        result.postValue(response);
    }

    // Keeps the cached details unless a failed response would replace them.
    private void onUserDetailsLoaded(LiveData<ApiResponse<UserDetails>> fetchedDetails,
                                     ApiResponse<UserDetails> response) {
        // Example: if the cache holds a successful response and a failed one arrives, the cache
        // and the stored JSON stay as they were. With an empty cache, even a failed response is
        // stored.
        if (userDetails.getValue() == null || response.isSuccessful()) {
            userDetails.setValue(response);
            preferences.edit()
                    .putString(userDetailsKey, jsonSerializer.toJson(response))
                    .apply();
        }
        // The per-call holder is detached after its first value, so each load reaches the cache
        // once and userDetails does not keep the holder.
        userDetails.removeSource(fetchedDetails);
    }

    private LiveData<ApiResponse<UserDetails>> fetchUserDetails() {
        MutableLiveData<ApiResponse<UserDetails>> result = new MutableLiveData<>();
        String session = sessionProvider.getSession();
        userApi.fetchUserDetails(session)
                .whenComplete((authToken, throwable) ->
                    onRefreshAsyncResult(result, authToken, throwable));
        return result;
    }

    /**
     * loginResult is cleared with setValue, so this method must be called on the main thread.
     */
    public void logout() {
        loginResult.setValue(null);
        String session = sessionProvider.getSession();
        userApi.logout(false, false, applicationDetails, session)
                .whenComplete(this::onLogoutResponse);
    }

    /**
     * Clearing first stops an observer from taking the previous login result for this attempt's
     * result. setValue ties this method to the main thread.
     */
    public void login(String username, String password) {
        loginResult.setValue(null);
        String session = sessionProvider.getSession();
        userApi.login(false, false, 
                new LoginRequest(username, password, applicationDetails), session)
                .whenComplete(this::onLoginResponse);
    }

    /**
     * Sends the refresh token currently held by AuthStore together with the application details.
     */
    public void refreshTokenAsync() {
        refreshResult.setValue(null);
        String session = sessionProvider.getSession();
        userApi.refreshToken(session, false, 
                new RefreshRequest(authStore.getRefreshToken(), applicationDetails))
                .whenComplete(this::onRefreshResponse);
    }

    /**
     * Returns the response directly rather than through a future, after passing it through
     * responseHandler.
     */
    public ApiResponse<LoginResponse> refreshTokenSync() {
        String session = sessionProvider.getSession();
        ApiResponse<LoginResponse> response = userApi.refreshTokenSync(session, false, 
                new RefreshRequest(authStore.getRefreshToken(), applicationDetails));
        response = responseHandler.handle(response);
        // Uses postValue rather than setValue, unlike refreshTokenAsync, so this method can be
        // called from a background thread.
        refreshResult.postValue(response);
        return response;
    }

    public LiveData<ApiResponse<LoginResponse>> getRefreshLiveData() {
        return refreshResult;
    }

    public LiveData<ApiResponse<LoginResponse>> getLoginLiveData() {
        return loginResult;
    }

    /**
     * Starts a load when nothing is cached or the cached response failed. The caller still gets
     * the cache holder at once, and it updates when the load finishes.
     */
    public LiveData<ApiResponse<UserDetails>> getUserDetails() {
        if (userDetails.getValue() == null || !userDetails.getValue().isSuccessful()) {
            loadUserDetails();
        }
        return userDetails;
    }

    /**
     * Returns the per-call holder, so callers see this request's result even when
     * onUserDetailsLoaded keeps the cached one. addSource must be called on the main thread.
     */
    public LiveData<ApiResponse<UserDetails>> loadUserDetails() {
        LiveData<ApiResponse<UserDetails>> fetchedDetails = fetchUserDetails();
        userDetails.addSource(fetchedDetails,
                response -> onUserDetailsLoaded(fetchedDetails, response));
        return fetchedDetails;
    }
}
