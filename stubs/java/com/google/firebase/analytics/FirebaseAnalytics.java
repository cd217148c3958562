// Stand-in for Firebase Analytics (not served by the build's registries): records what it is told, sends nothing.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance per application. What the app tells it (events, the collection
 * flag, user properties) is kept so that it can be inspected.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final Context applicationContext;
    private final List<LoggedEvent> events = new ArrayList<>();
    private final Map<String, String> userProperties = new HashMap<>();
    private Boolean analyticsCollectionEnabled;

    private FirebaseAnalytics(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** A new application (such as a new test's) gets a new, empty instance. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (instance == null || instance.applicationContext != applicationContext) {
            instance = new FirebaseAnalytics(applicationContext);
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        // Every event name is kept, unlike Firebase Analytics, which drops events with reserved or
        // invalid names.
        events.add(new LoggedEvent(name, params == null ? new Bundle() : new Bundle(params)));
    }

    /**
     * Does nothing in this stub, whereas Firebase Analytics records the screen name as the current
     * screen.
     */
    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        analyticsCollectionEnabled = enabled;
    }

    public synchronized void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }

    public synchronized List<LoggedEvent> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    /** Null until the app has set it. */
    public synchronized Boolean getAnalyticsCollectionEnabled() {
        return analyticsCollectionEnabled;
    }

    public synchronized String getUserProperty(String name) {
        return userProperties.get(name);
    }

    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }
}
