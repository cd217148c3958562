/*
 * Collects the startup responses for the config and, when a token is present, the user details.
 * done() reports whether each expected response has arrived, and the two valid-session checks then
 * require those responses to be successful.
 */
package com.soldetor.sportstribaltv.model;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.auth.UserDetails;

import timber.log.Timber;

public class CacheResult {
    public boolean hasToken; // token is present
    public ApiResponse<SportsTribalConfig> config;
    public ApiResponse<UserDetails> userDetails;

    public boolean done() {
        Timber.d("hasToken:" + hasToken + " config:" + (config != null) + " userDetails:" + (userDetails != null));
        // With a token both responses are awaited; without one only the config is, so userDetails
        // may stay null.
        if (hasToken) {
            return userDetails != null && config != null;
        } else {
            return config != null;
        }
    }

    public boolean validGuestSession() {
        return config != null && config.isSuccessful();
    }

    public boolean validUserSession() {
        return validGuestSession() && userDetails != null && userDetails.isSuccessful();
    }
}
