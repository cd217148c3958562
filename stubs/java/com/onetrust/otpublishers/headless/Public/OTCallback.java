// Stand-in for the OneTrust consent SDK (not served by any registry): only what the app calls, no network.
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

/**
 * Answers startSDK.
 */
public interface OTCallback {
    void onSuccess(OTResponse response);

    void onFailure(OTResponse response);
}
