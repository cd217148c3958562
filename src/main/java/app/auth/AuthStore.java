/*
 * Keeps the current LoginResponse in memory and as JSON in SharedPreferences, and restores it on
 * construction. Synchronized methods guard it, and each save posts the signed-in state to a
 * LiveData.
 */
package app.auth;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.soldetor.ott.android.library.main.model.auth.LoginResponse;

/**
 * The one session store: sign-in writes the login response through it, kept in preferences so a
 * restart stays signed in, and every request reads its token.
 */
public class AuthStore {
    private static final String PREF_KEY_LOGIN_RESPONSE = "PREF_KEY_LOGIN_RESPONSE";

    private final SharedPreferences preferences;
    private final Gson gson;
    private final MutableLiveData<Boolean> loggedInState = new MutableLiveData<>();
    private LoginResponse loginResponse;

    public AuthStore(SharedPreferences preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
        // With nothing stored, getString gives null and Gson's fromJson returns null, so the store
        // starts signed out.
        loginResponse = gson.fromJson(preferences.getString(PREF_KEY_LOGIN_RESPONSE, null), LoginResponse.class);
        loggedInState.postValue(isLoggedIn());
    }

    public synchronized boolean isLoggedIn() {
        // Signed in means a non-null, non-empty session token; a response whose token is empty
        // counts as signed out.
        return getToken() != null && !getToken().isEmpty();
    }

    public synchronized String getToken() {
        return loginResponse == null ? null : loginResponse.sessionToken;
    }

    public synchronized String getRefreshToken() {
        return loginResponse == null ? null : loginResponse.refreshToken;
    }

    public synchronized void saveLoginResponse(LoginResponse response) {
        loginResponse = response;
        // Memory changes first; apply() writes in the background, and storing null removes the
        // key.
        preferences.edit().putString(PREF_KEY_LOGIN_RESPONSE, response == null ? null : gson.toJson(response)).apply();
        loggedInState.postValue(isLoggedIn());
    }

    public LiveData<Boolean> loggedInState() {
        return loggedInState;
    }
}
