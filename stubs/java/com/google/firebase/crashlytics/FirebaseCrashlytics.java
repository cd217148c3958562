// Stand-in for Firebase Crashlytics (not served by the build's registries): records what it is told, sends nothing.
package com.google.firebase.crashlytics;

/**
 * One instance per process; the collection flag and the requests to send unsent reports are kept
 * so that they can be inspected.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private Boolean crashlyticsCollectionEnabled;
    private int sendUnsentReportsCalls;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        crashlyticsCollectionEnabled = enabled;
    }

    public synchronized void sendUnsentReports() {
        sendUnsentReportsCalls++;
    }

    /** Null until the app has set it. */
    public synchronized Boolean getCrashlyticsCollectionEnabled() {
        return crashlyticsCollectionEnabled;
    }

    public synchronized int getSendUnsentReportsCalls() {
        return sendUnsentReportsCalls;
    }
}
