// Stand-in for the OneTrust consent SDK (not served by any registry): only what the app calls, no network.
package com.onetrust.otpublishers.headless.Public.OTUIDisplayReason;

/**
 * Why a consent view is shown.
 */
public class OTUIDisplayReason {
}
