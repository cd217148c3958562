/*
 * Returns the default locale's language tag on each call, for example en-US for an English, United
 * States locale.
 */
package app.session;

import java.util.Locale;

/**
 * The session value the API calls send as their Accept-Language header: the device's language.
 */
public class SessionProvider {

    public String getSession() {
        return Locale.getDefault().toLanguageTag();
    }
}
