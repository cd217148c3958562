/*
 * Checks that consent choices made through the OneTrust headless SDK reach the app's analytics,
 * crash reporting and player. Each test starts the local backend, launches the app, signs in and
 * lets it run. consent() then records one purpose choice, saves it and advances time so the app
 * can react before the assertions run. The ad test counts EnigmaPlayer's recorded requests before
 * and after each change to tell whether playback was restarted. The server is stopped after every
 * test.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.BackendServer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.redbeemedia.enigma.core.player.EnigmaPlayer;
import host.AppHost;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConsentTest {
    private BackendServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        activity = AppHost.startApp();
        AppHost.signIn(activity, "anna", "tribal123");
        // Four seconds lets startup work settle before a test takes its baseline, so requests made
        // during startup are not counted as reactions to consent.
        AppHost.run(Duration.ofSeconds(4));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The user changes a purpose in the consent SDK, which stores it and broadcasts it. */
    private void consent(String purpose, boolean given) {
        // A fresh SDK instance is used on each call, so the assertions depend on the saved choice
        // reaching the app, not on this object.
        OTPublishersHeadlessSDK sdk = new OTPublishersHeadlessSDK(activity);
        sdk.updatePurposeConsent(purpose, given);
        sdk.saveConsent("preferenceCenterConfirmChoices");
        // Two seconds gives the app time to apply the saved choice before the caller asserts on
        // Firebase or the player.
        AppHost.run(Duration.ofSeconds(2));
    }

    @Test
    public void analyticsConsentSwitchesCollectionOffAndOn() {
        // Withdrawing this purpose must switch off both Analytics and Crashlytics collection, and
        // giving it back must switch both on, so both directions are covered.
        consent("C0002", false);
        assertFalse(FirebaseAnalytics.getInstance(activity).getAnalyticsCollectionEnabled());
        assertFalse(FirebaseCrashlytics.getInstance().getCrashlyticsCollectionEnabled());

        consent("C0002", true);
        assertTrue(FirebaseAnalytics.getInstance(activity).getAnalyticsCollectionEnabled());
        assertTrue(FirebaseCrashlytics.getInstance().getCrashlyticsCollectionEnabled());
    }

    @Test
    public void adConsentRestartsPlaybackWithTheAdIdAndThenWithout() {
        // Baseline for the ad test. For example, with 1 request already played, the consent must
        // make the list 2 long, and the new request sits at index 1.
        int played = EnigmaPlayer.playedRequests().size();
        consent("C0004", true);
        List<EnigmaPlayer.PlayedRequest> requests = EnigmaPlayer.playedRequests();
        assertEquals(played + 1, requests.size());
        // Once ad consent is given, the restarted request must carry an "ifa" ad parameter, and
        // the user property must read the string "true".
        Object adId = requests.get(played).adParameters.get("ifa");
        assertNotNull(adId);
        assertEquals("true", FirebaseAnalytics.getInstance(activity).getUserProperty("allow_personalized_ads"));

        consent("C0004", false);
        requests = EnigmaPlayer.playedRequests();
        assertEquals(played + 2, requests.size());
        // Withdrawing ad consent restarts the same asset a second time, now without "ifa", so the
        // list grows to played + 2.
        assertEquals(requests.get(played).assetId, requests.get(played + 1).assetId);
        assertNull(requests.get(played + 1).adParameters.get("ifa"));
    }
}
