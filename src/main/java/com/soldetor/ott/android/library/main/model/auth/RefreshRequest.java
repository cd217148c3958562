/*
 * Pairs the refresh token from the previous LoginResponse with the app details. Both fields are
 * set once and only serialized.
 */
package com.soldetor.ott.android.library.main.model.auth;

/**
 * JSON body of a token refresh.
 */
public class RefreshRequest {

    private final String refreshToken;
    private final ApplicationDetails applicationDetails;

    public RefreshRequest(String refreshToken, ApplicationDetails applicationDetails) {
        this.refreshToken = refreshToken;
        this.applicationDetails = applicationDetails;
    }
}
