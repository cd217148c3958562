// Stand-in for the Red Bee Enigma player SDK (not served by any registry): only what the app calls.
package com.redbeemedia.enigma.core.context;

import android.app.Application;

import com.redbeemedia.enigma.core.ads.IAdInsertionFactory;
import com.redbeemedia.enigma.core.ads.IAdInsertionParameters;
import com.redbeemedia.enigma.core.playrequest.IPlayRequest;

/**
 * The SDK's process-wide settings. It is initialised once; a second initialisation throws, and so
 * does reading the exposure base URL before the first.
 */
public final class EnigmaRiverContext {
    private static String exposureBaseUrl;
    private static IAdInsertionFactory adInsertionFactory;

    private EnigmaRiverContext() {
    }

    public static void initialize(Application application, String exposureBaseUrl) {
        initialize(application, new EnigmaRiverContextInitialization(exposureBaseUrl));
    }

    public static synchronized void initialize(Application application, EnigmaRiverContextInitialization initialization) {
        if (exposureBaseUrl != null) {
            throw new IllegalStateException("EnigmaRiverContext already initialized");
        }
        exposureBaseUrl = initialization.exposureBaseUrl;
        adInsertionFactory = initialization.adInsertionFactory;
    }

    public static synchronized String getExposureBaseUrl() {
        if (exposureBaseUrl == null) {
            throw new IllegalStateException("EnigmaRiverContext not initialized");
        }
        return exposureBaseUrl;
    }

    /** The ad insertion parameters the app's factory gives a play request; null without a factory. */
    public static synchronized IAdInsertionParameters adInsertionParameters(IPlayRequest request) {
        return adInsertionFactory == null ? null : adInsertionFactory.createParameters(request);
    }

    /** Forgets the initialisation, as a new process would (for tests that start the app again). */
    public static synchronized void reset() {
        exposureBaseUrl = null;
        adInsertionFactory = null;
    }

    public static class EnigmaRiverContextInitialization {
        private final String exposureBaseUrl;
        private IAdInsertionFactory adInsertionFactory;

        public EnigmaRiverContextInitialization(String exposureBaseUrl) {
            this.exposureBaseUrl = exposureBaseUrl;
        }

        public EnigmaRiverContextInitialization setAdInsertionFactory(IAdInsertionFactory adInsertionFactory) {
            this.adInsertionFactory = adInsertionFactory;
            return this;
        }
    }
}
