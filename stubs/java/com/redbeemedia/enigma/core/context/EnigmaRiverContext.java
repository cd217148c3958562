// Stand-in for the Red Bee Enigma player SDK (not served by any registry): only what the app calls.
package com.redbeemedia.enigma.core.context;

import android.app.Application;

import com.redbeemedia.enigma.core.ads.IAdInsertionFactory;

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
