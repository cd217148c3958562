/*
 * Handles sign-in, sign-out, token refresh and the user-details lookup. Login, logout and refresh
 * POST a model object as the body under auth/login, while user details is a GET. Login and refresh
 * get their request from the factory's createList, and logout and details get theirs from create.
 * Refresh comes in two forms that share one builder, so the asynchronous and the blocking call
 * send the same request.
 */
package app.api;

import api.AsyncApiRequestExecutor;
import app.api.auth.AuthorizedRequestFactory;
import app.http.Request;
import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.auth.ApplicationDetails;
import com.soldetor.ott.android.library.main.model.auth.LoginRequest;
import com.soldetor.ott.android.library.main.model.auth.LoginResponse;
import com.soldetor.ott.android.library.main.model.auth.RefreshRequest;
import com.soldetor.ott.android.library.main.model.auth.UserDetails;

import net.cytalix.JsonObjectBody;

import java9.util.concurrent.CompletableFuture;

/**
 * Sign-in calls and the signed-in user's details. Login and refresh are built without the
 * Authorization header; logout sends it, so the server can end that session. The session goes in
 * Accept-Language. The boolean flags are not sent: the server takes no such parameters.
 */
public class UserApi {

    private final AsyncApiRequestExecutor client;
    private final AuthorizedRequestFactory requestFactory;

    public UserApi(AsyncApiRequestExecutor client, AuthorizedRequestFactory requestFactory) {
        this.client = client;
        this.requestFactory = requestFactory;
    }

    public CompletableFuture<ApiResponse<LoginResponse>> login(boolean flag1, boolean flag2, LoginRequest loginRequest, String session) {
        // Built through createList, not create; the loginRequest object becomes the POST body
        // through JsonObjectBody.
        Request<LoginResponse> request = requestFactory.createList(LoginResponse.class);
        request.addHeader("Accept-Language", session);
        request.addPathSegment("auth")
                .addPathSegment("login")
                .addPathSegment("credentialLogin")
                .setBody(new JsonObjectBody(loginRequest))
                .post();

        return client.executeAsync(request);
    }

    public CompletableFuture<ApiResponse<LoginResponse>> logout(boolean flag1, boolean flag2, ApplicationDetails applicationDetails, String session) {
        // Unlike login, logout uses create; the application details are the body posted to
        // auth/login/logout.
        Request<LoginResponse> request = requestFactory.create(LoginResponse.class);
        request.addHeader("Accept-Language", session);
        request.addPathSegment("auth")
                .addPathSegment("login")
                .addPathSegment("logout")
                .setBody(new JsonObjectBody(applicationDetails))
                .post();

        return client.executeAsync(request);
    }

    /**
     * Returns at once with a future; the request runs through the executor's executeAsync.
     */
    public CompletableFuture<ApiResponse<LoginResponse>> refreshToken(String session, boolean flag, RefreshRequest refreshRequest) {
        return client.executeAsync(refreshRequest(session, refreshRequest));
    }

    /**
     * Blocking: runs on the calling thread (the token refresh interceptor's).
     */
    public ApiResponse<LoginResponse> refreshTokenSync(String session, boolean flag, RefreshRequest refreshRequest) {
        // client.execute hands back the ApiResponse itself instead of a future, so the caller
        // waits for the server.
        return client.execute(refreshRequest(session, refreshRequest));
    }

    /**
     * Shared by both refresh calls, this builds a new request each time, so a request built here
     * reaches the executor only once.
     */
    private Request<LoginResponse> refreshRequest(String session, RefreshRequest refreshRequest) {
        Request<LoginResponse> request = requestFactory.createList(LoginResponse.class);
        request.addHeader("Accept-Language", session);
        request.addPathSegment("auth")
                .addPathSegment("login")
                .addPathSegment("refresh")
                .setBody(new JsonObjectBody(refreshRequest))
                .post();
        return request;
    }

    public CompletableFuture<ApiResponse<UserDetails>> fetchUserDetails(String session) {
        // A plain GET to user/details, parsed as UserDetails.
        Request<UserDetails> request = requestFactory.create(UserDetails.class);
        request.addHeader("Accept-Language", session);
        request.addPathSegment("user")
                .addPathSegment("details")
                .get();

        return client.executeAsync(request);
    }
}
