package app.recordings;

import app.auth.AuthStore;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.auth.LoginResponse;

import java.io.IOException;
import java.util.List;

import kb.c_2;

import ua.d0_2;
import ua.f0_2;
import ua.y_2;

/**
 * Retries a request once after a 401, but only for requests that pass the header and base URL
 * checks and are not auth calls.
 */
public class TokenRefreshInterceptor implements y_2 {

    public enum RefreshResult {
        @l7.c_2("SUCCESS")
        SUCCESS,

        @l7.c_2(" CONNECTION_ERROR")
        CONNECTION_ERROR,

        @l7.c_2("UNKNOWN_ERROR")
        UNKNOWN_ERROR,

        @l7.c_2("UN_REFRESH_ABLE")
        UN_REFRESH_ABLE,

        @l7.c_2("NO_TOKEN")
        NO_TOKEN,

        @l7.c_2("ALREADY_REFRESHED")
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
    public f0_2 a(y_2.a_2 chain) throws IOException {
        d0_2 request = chain.e();
        String url = request.k().toString();

        String token = request.d("Authorization");
        if (c_2.f(token) || !c_2.a(url, baseUrl)) {
            return chain.a(request);
        }

        if (isAuthRequest(request)) {
            return chain.a(request);
        }

        f0_2 response = chain.a(request);

        if(response.I() != 401) {
            return response;
        }

        RefreshResult result = handleUnauthorized(token);
        // CONNECTION_ERROR fails the call with an IOException; NO_TOKEN, UN_REFRESH_ABLE and
        // UNKNOWN_ERROR return the original 401 response.
        switch (result) {
            case CONNECTION_ERROR:
                throw new IOException("Connection to refresh token failed");
            case ALREADY_REFRESHED:
            case SUCCESS:
                // Retry once with the current token
                response.close();
                request = request.i()
                        .n("Authorization")
                        .a("Authorization", tokenStore.c())
                        .b();
                // The retried response is returned as it is, even if it is another 401, so one
                // request never triggers a second refresh.
                return chain.a(request);
        }

        return response;

    }

    // Login, anonymous and refresh calls are never retried with a refreshed token
    private boolean isAuthRequest(d0_2 request) {
        List<String> segments = request.k().m();
        return segments.contains("auth") &&
                (segments.contains("credentialLogin") || segments.contains("anonymous") || segments.contains("refresh"));
    }

        /**
         * Synchronized together with refreshToken, so concurrent 401s are handled one at a time
         * against the token stored at that moment.
         */
        private synchronized RefreshResult handleUnauthorized(String usedBearerToken) {
        xb.a_2.b("Received 401");
        String currentToken = tokenStore.c();

        if (currentToken == null) {
            return RefreshResult.NO_TOKEN;
        }

        if (c_2.d(usedBearerToken, currentToken)) {
            return refreshToken();
        } else {
            return RefreshResult.ALREADY_REFRESHED;
        }
    }

    public synchronized RefreshResult refreshToken() {
        // The result comes back directly, so the lock stays held until the refresh call finishes
        // and other 401s wait behind it.
        ApiResponse<LoginResponse> response = authService.n();

        if (response.isSuccessful()) {
            LoginResponse loginResponse = response.data;
            // Stored before SUCCESS is returned, so the retry reads the new token from tokenStore.
            tokenStore.f(loginResponse);
            return RefreshResult.SUCCESS;
        }

        if (response.ioError != null) {
            return RefreshResult.CONNECTION_ERROR;
        }
        if(response.code == 401) {
            return RefreshResult.UN_REFRESH_ABLE;
        }

        return RefreshResult.UNKNOWN_ERROR;
    }

}
