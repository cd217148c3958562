/*
 * Returns the current token by asking the AuthStore on every call; it keeps no copy.
 */
package app.recordings;

import app.auth.AuthStore;

public class SessionToken {
    private final AuthStore store;

    public SessionToken(AuthStore store) {
        this.store = store;
    }

    public String getToken() {
        return store.getToken();
    }
}
