package app.recordings;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.auth.ApplicationDetails;
import com.soldetor.ott.android.library.main.model.auth.LoginRequest;
import com.soldetor.ott.android.library.main.model.auth.LoginResponse;
import com.soldetor.ott.android.library.main.model.auth.RefreshRequest;
import com.soldetor.ott.android.library.main.model.auth.UserDetails;
import com.soldetor.sportstribaltv.data.call.ResponseHandler;

import app.session.AuthStore;
import app.session.SessionProvider;

import k7.e_2;

import app.api.UserApi;

import kb.c_2;

import app.config.AppConfig;

/**
 * Handles login, logout, token refresh and user details. The details response is cached in
 * preferences under userDetailsKey and restored when the object is built.
 */
public class UserRepository {
    private final UserApi userApi;
    private final ApplicationDetails applicationDetails;
    private final SessionProvider sessionProvider;
    private final ResponseHandler responseHandler;
    private final e_2 jsonSerializer;
    private final SharedPreferences preferences;
    private final AppConfig applicationStore;
    private final AuthStore authStore;

    private final String userDetailsKey = "PREF_KEY_USER_DETAILS";

    /**
     * Login and refresh results are cleared to null in l(), so a stale result is not held past
     * that point.
     */
    private final t_2<ApiResponse<LoginResponse>> loginResult = new t_2<ApiResponse<LoginResponse>>() {
        @Override
        protected void l() {
            super.l();
            o(null);
        }
    };

    private final t_2<ApiResponse<LoginResponse>> refreshResult = new t_2<ApiResponse<LoginResponse>>() {
        @Override
        protected void l() {
            super.l();
            o(null);
        }
    };

    private final r_2<ApiResponse<UserDetails>> userDetails = new r_2<>();

    public UserRepository(UserApi userApi,
                          ApplicationDetails applicationDetails,
                          SessionProvider sessionProvider,
                          ResponseHandler responseHandler,
                          e_2 jsonSerializer,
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
        // The stored JSON is the whole response wrapper, not just the details. The restored value
        // therefore keeps its success flag for the check in getUserDetails.
        if (!c_2.f(userDetailsJson)) {
            ApiResponse<UserDetails> details = jsonSerializer.i(
                    userDetailsJson, 
                    new p7.a_2<ApiResponse<UserDetails>>(){}.e()
            );
            userDetails.o(details);
        }
    }

    private void onLogoutResponse(ApiResponse<LoginResponse> response, Throwable t) {
        authStore.setValue(response.data);
    }

    private void onLoginResponse(ApiResponse<LoginResponse> response, Throwable t) {
        loginResult.m(response);
    }

    private void onRefreshResponse(ApiResponse<LoginResponse> response, Throwable t) {
        refreshResult.m(response);
    }

    private static void onRefreshAsyncResult(t_2<ApiResponse<UserDetails>> result,
                                             ApiResponse<UserDetails> response,
                                             Throwable t) {
        result.m(response);
    }

    // Keeps the cached details unless a failed response would replace them.
    private void onUserDetailsLoaded(LiveData<ApiResponse<UserDetails>> fetchedDetails,
                                     ApiResponse<UserDetails> response) {
        // The first response is stored even if it failed, so the value is not left empty after a
        // load. After that, a failed response never replaces an earlier one in memory or in
        // preferences.
        if (userDetails.e() == null || response.isSuccessful()) {
            userDetails.o(response);
            preferences.edit()
                    .putString(userDetailsKey, jsonSerializer.q(response))
                    .apply();
        }
        userDetails.q(fetchedDetails);
    }

    private LiveData<ApiResponse<UserDetails>> fetchUserDetails() {
        t_2<ApiResponse<UserDetails>> result = new t_2<>();
        String session = sessionProvider.getSession();
        userApi.fetchUserDetails(session)
                .y((authToken, throwable) ->
                    onRefreshAsyncResult(result, authToken, throwable));
        return result;
    }

    public void logout() {
        // Cleared before the request, so observers do not take the previous login outcome as the
        // result of this call.
        loginResult.o(null);
        String session = sessionProvider.getSession();
        userApi.logout(false, false, applicationDetails, session)
                .y(this::onLogoutResponse);
    }

    public void login(String username, String password) {
        loginResult.o(null);
        String session = sessionProvider.getSession();
        userApi.login(false, false, 
                new LoginRequest(username, password, applicationDetails), session)
                .y(this::onLoginResponse);
    }

    public void refreshTokenAsync() {
        refreshResult.o(null);
        String session = sessionProvider.getSession();
        // The refresh token is read from authStore at call time. The session is the first argument
        // here, unlike in login and logout.
        userApi.refreshToken(session, false, 
                new RefreshRequest(authStore.getRefreshToken(), applicationDetails))
                .y(this::onRefreshResponse);
    }

    /**
     * Runs on the calling thread. The response passes through responseHandler before it is
     * published and returned, so asynchronous observers and this caller see the same handled
     * value.
     */
    public ApiResponse<LoginResponse> refreshTokenSync() {
        String session = sessionProvider.getSession();
        ApiResponse<LoginResponse> response = userApi.refreshTokenSync(session, false, 
                new RefreshRequest(authStore.getRefreshToken(), applicationDetails));
        response = responseHandler.handle(response);
        refreshResult.m(response);
        return response;
    }

    public LiveData<ApiResponse<LoginResponse>> getRefreshLiveData() {
        return refreshResult;
    }

    public LiveData<ApiResponse<LoginResponse>> getLoginLiveData() {
        return loginResult;
    }

    public LiveData<ApiResponse<UserDetails>> getUserDetails() {
        // Loads only when nothing is cached or the cached response failed. A successful value,
        // even one restored from preferences, is returned without a request.
        if (userDetails.e() == null || !userDetails.e().isSuccessful()) {
            loadUserDetails();
        }
        return userDetails;
    }

    public LiveData<ApiResponse<UserDetails>> loadUserDetails() {
        // Returns the fetch's own holder, so the caller sees this one response, while userDetails
        // applies the caching rule above.
        LiveData<ApiResponse<UserDetails>> fetchedDetails = fetchUserDetails();
        userDetails.p(fetchedDetails,
                response -> onUserDetailsLoaded(fetchedDetails, response));
        return fetchedDetails;
    }
}
