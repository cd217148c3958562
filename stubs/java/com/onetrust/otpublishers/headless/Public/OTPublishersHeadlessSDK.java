// Stand-in for the OneTrust consent SDK (not served by any registry): only what the app calls, no network.
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Answers as for a user who has not chosen yet: no consent is stored, so the banner is due and
 * every purpose reads -1. Its views close as soon as they are set up, granting nothing, and report
 * allSDKViewsDismissed. Consent given through updatePurposeConsent and saveConsent is stored and,
 * as OneTrust does, broadcast with the purpose id as the action and the status (1 given, 0 not) in
 * the extra OTT_EVENT_STATUS.
 */
public class OTPublishersHeadlessSDK {
    public static final String EVENT_STATUS = "OTT_EVENT_STATUS";
    /** setupUI's type for the banner. */
    public static final int UI_TYPE_BANNER = 0;

    private final Context context;
    private final SharedPreferences storedConsent;
    private final Map<String, Integer> pendingConsent = new HashMap<>();
    private final List<OTEventListener> listeners = new CopyOnWriteArrayList<>();

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context.getApplicationContext();
        this.storedConsent = this.context.getSharedPreferences("OTT_STAND_IN_CONSENT", Context.MODE_PRIVATE);
    }

    public void addEventListener(OTEventListener listener) {
        listeners.add(listener);
    }

    /** Nothing is downloaded: the SDK is ready at once and the callback says so. */
    public void startSDK(String domainUrl, String domainIdentifier, String languageCode, OTSdkParams params, OTCallback callback) {
        // The callback runs before startSDK returns, whereas OneTrust calls it only after its data
        // download has finished.
        callback.onSuccess(new OTResponse("success", "ready for " + domainIdentifier + " (" + languageCode + ")"));
    }

    /** Shows the banner when it is due (or the preference center for another type); either closes at once. */
    public void setupUI(FragmentActivity activity, int uiType) {
        if (uiType != UI_TYPE_BANNER) {
            showPreferenceCenterUI(activity);
        } else if (shouldShowBanner()) {
            for (OTEventListener listener : listeners) {
                listener.onHideBanner();
                listener.allSDKViewsDismissed("BANNER_CLOSE");
            }
        }
    }

    public void showPreferenceCenterUI(FragmentActivity activity) {
        for (OTEventListener listener : listeners) {
            listener.onHidePreferenceCenter();
            listener.allSDKViewsDismissed("PREFERENCE_CENTER_CLOSE");
        }
    }

    public boolean shouldShowBanner() {
        return storedConsent.getAll().isEmpty();
    }

    /** 1 consent given, 0 not given, -1 not chosen. */
    public int getPurposeConsentLocal(String purposeId) {
        return storedConsent.getInt(purposeId, -1);
    }

    public void updatePurposeConsent(String purposeId, boolean consentGiven) {
        pendingConsent.put(purposeId, consentGiven ? 1 : 0);
    }

    /** Stores the updated purposes and broadcasts each one's status. */
    public void saveConsent(String interactionType) {
        SharedPreferences.Editor editor = storedConsent.edit();
        for (Map.Entry<String, Integer> entry : pendingConsent.entrySet()) {
            editor.putInt(entry.getKey(), entry.getValue());
        }
        editor.commit();
        for (Map.Entry<String, Integer> entry : pendingConsent.entrySet()) {
            context.sendBroadcast(new Intent(entry.getKey()).putExtra(EVENT_STATUS, entry.getValue()));
        }
        pendingConsent.clear();
    }
}
