package app.analytics;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Forwards analytics events as breadcrumb strings to the sink handed over by
 * registerBreadcrumbHandler(); events that arrive before it is called are dropped.
 */
public class AnalyticsBreadcrumbListener implements AnalyticsEventListener, BreadcrumbSource {
    private BreadcrumbHandler breadcrumbSink;

    private static String serializeEvent(String name, Bundle params) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject jsonParams = new JSONObject();

        for (String key : params.keySet()) {
            jsonParams.put(key, params.get(key));
        }

        json.put("name", name);
        json.put("parameters", jsonParams);

        return json.toString();
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        breadcrumbSink = handler;
        Timber.d("Registered Firebase Analytics event receiver for breadcrumbs");
    }

    @Override
    public void onEvent(String name, Bundle params) {
        // The field is copied to a local so that the null check and the call use the same value
        // even if registerBreadcrumbHandler() runs concurrently.
        BreadcrumbHandler localBreadcrumbSink = breadcrumbSink;
        if (localBreadcrumbSink != null) {
            try {
                // For example, name "x" with params {a=1} gives {"name":"x","parameters":{"a":1}},
                // which is then sent with the "$A$:" prefix.
                String serialized = serializeEvent(name, params);
                localBreadcrumbSink.handleBreadcrumb("$A$:" + serialized);
            }  catch (JSONException ex) {
                Timber.w("Unable to serialize Firebase Analytics event to breadcrumb.");
            }
        }
    }
}
