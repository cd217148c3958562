// Stand-in for the Red Bee Enigma player SDK (not served by any registry): only what the app calls.
package com.redbeemedia.enigma.core.session;

import com.redbeemedia.enigma.core.businessunit.IBusinessUnit;

/**
 * A signed-in session: the session token and the business unit it belongs to.
 */
public class Session {
    private final String sessionToken;
    private final IBusinessUnit businessUnit;

    public Session(String sessionToken, IBusinessUnit businessUnit, String userId) {
        this.sessionToken = sessionToken;
        this.businessUnit = businessUnit;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public IBusinessUnit getBusinessUnit() {
        return businessUnit;
    }
}
