/*
 * OkHttp interceptor that refreshes the session token after a 401 and retries the request once. It
 * handles only requests to baseUrl that carry an Authorization header and are not login, anonymous
 * or refresh calls. handleUnauthorized and refreshToken share the instance lock, so concurrent
 * 401s lead to one refresh, and later callers see the changed token and just retry with it.
 */
package app.recordings;

import timber.log.Timber;
import app.auth.AuthStore;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.auth.LoginResponse;

import java.io.IOException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import com.google.gson.annotations.SerializedName;

public class TokenRefreshInterceptor implements Interceptor {

    /**
     * Only SUCCESS and ALREADY_REFRESHED lead to a retry and CONNECTION_ERROR to an IOException;
     * the other outcomes return the 401.
     */
    public enum RefreshResult {
        @SerializedName("SUCCESS")
        SUCCESS,

        @SerializedName(" CONNECTION_ERROR")
        CONNECTION_ERROR,

        @SerializedName("UNKNOWN_ERROR")
        UNKNOWN_ERROR,

        @SerializedName("UN_REFRESH_ABLE")
        UN_REFRESH_ABLE,

        @SerializedName("NO_TOKEN")
        NO_TOKEN,

        @SerializedName("ALREADY_REFRESHED")
        ALREADY_REFRESHED
    }

    private final String baseUrl;
    private final AuthStore tokenStore;
    private final UserRepository authService;

    public TokenRefreshInterceptor(String baseUrl, AuthStore tokenStore, UserRepository authService) {
        this.baseUrl = baseUrl;
        this.tokenStore = tokenStore;
        this.authService = authService;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();

        String token = request.header("Authorization");
        // Requests without a token or outside baseUrl pass through untouched.
        if (StringUtils.isEmpty(token) || !StringUtils.startsWith(url, baseUrl)) {
            return chain.proceed(request);
        }

        if (isAuthRequest(request)) {
            return chain.proceed(request);
        }

        Response response = chain.proceed(request);

        if(response.code() != 401) {
            return response;
        }

        RefreshResult result = handleUnauthorized(token);
        switch (result) {
            case CONNECTION_ERROR:
                // The 401 response is closed before throwing so its connection is released.
                response.close();
                throw new IOException("Connection to refresh token failed");
            case ALREADY_REFRESHED:
            case SUCCESS:
                // Retry once with the current token
                response.close();
                // The header is replaced with the stored token; the retried response is returned
                // whatever its code, so there is no second refresh.
                request = request.newBuilder()
                        .removeHeader("Authorization")
                        .addHeader("Authorization", tokenStore.getToken())
                        .build();
                return chain.proceed(request);
        }

        // NO_TOKEN, UN_REFRESH_ABLE and UNKNOWN_ERROR end here, handing the unclosed 401 to the
        // caller.
        return response;

    }

    // Login, anonymous and refresh calls are never retried with a refreshed token
    private boolean isAuthRequest(Request request) {
        List<String> segments = request.url().pathSegments();
        return segments.contains("auth") &&
                (segments.contains("credentialLogin") || segments.contains("anonymous") || segments.contains("refresh"));
    }

        /**
         * E.g. two requests sent with token T both get 401: the first finds T still stored and
         * refreshes it to U, and the second then finds U and gets ALREADY_REFRESHED. The header
         * value is compared as is, so it must match the stored token's form.
         */
        private synchronized RefreshResult handleUnauthorized(String usedBearerToken) {
        Timber.d("Received 401");
        String currentToken = tokenStore.getToken();

        if (currentToken == null) {
            return RefreshResult.NO_TOKEN;
        }

        if (StringUtils.equals(usedBearerToken, currentToken)) {
            return refreshToken();
        } else {
            return RefreshResult.ALREADY_REFRESHED;
        }
    }

    public synchronized RefreshResult refreshToken() {
        ApiResponse<LoginResponse> response = authService.refreshTokenSync();

        // The new login response is saved before returning, so the caller's retry reads the
        // refreshed token.
        if (response.isSuccessful()) {
            LoginResponse loginResponse = response.data;
            tokenStore.saveLoginResponse(loginResponse);
            return RefreshResult.SUCCESS;
        }

        // Checked in order, so an I/O failure takes precedence over a 401 status.
        if (response.ioError != null) {
            return RefreshResult.CONNECTION_ERROR;
        }
        if(response.code == 401) {
            return RefreshResult.UN_REFRESH_ABLE;
        }

        return RefreshResult.UNKNOWN_ERROR;
    }

}
