/*
 * Holds the credentials and app details once, set by the constructor. The private final fields
 * exist only to be serialized into the login body.
 */
package com.soldetor.ott.android.library.main.model.auth;

/**
 * JSON body of a credential login.
 */
public class LoginRequest {

    private final String username;
    private final String password;
    private final ApplicationDetails applicationDetails;

    public LoginRequest(String username, String password, ApplicationDetails applicationDetails) {
        this.username = username;
        this.password = password;
        this.applicationDetails = applicationDetails;
    }
}
