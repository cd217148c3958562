/*
 * Public fields are filled from the JSON of the login, refresh and logout responses, and stay null
 * if that JSON leaves them out.
 */
package com.soldetor.ott.android.library.main.model.auth;

/**
 * Tokens returned by login, refresh and logout. sessionToken is sent unchanged as the
 * Authorization header; refreshToken goes into the next RefreshRequest.
 */
public class LoginResponse {

    public String sessionToken;
    public String refreshToken;
}
