// Stand-in for the OneTrust consent SDK (not served by any registry): only what the app calls, no network.
package com.onetrust.otpublishers.headless.Internal.Log;

import android.util.Log;

/**
 * The SDK's logger (its method keeps the SDK's own short name).
 */
public final class OTLogger {
    private OTLogger() {
    }

    public static void a(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
