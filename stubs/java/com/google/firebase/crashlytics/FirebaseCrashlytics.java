// Stand-in for Firebase Crashlytics (not served by the build's registries): records what it is told, sends nothing.
package com.google.firebase.crashlytics;

/**
 * One instance per process; the collection flag is kept so that it can be inspected. It holds no
 * reports, so there are none to send.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private Boolean crashlyticsCollectionEnabled;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    /**
     * Kept only in memory, whereas Crashlytics stores this setting so that it holds across app
     * runs.
     */
    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        crashlyticsCollectionEnabled = enabled;
    }

    public void sendUnsentReports() {
    }

    /** Null until the app has set it. */
    public synchronized Boolean getCrashlyticsCollectionEnabled() {
        return crashlyticsCollectionEnabled;
    }
}
