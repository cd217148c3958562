/*
 * Supplies a constant platform version string; every get() returns the same literal.
 */
package app.api.auth;

import app.remote.StringProvider;

public class PlatformVersionProvider implements StringProvider {
    @Override
    public String get() {
        return "1.7 Android TV";
    }
}
