// Stand-in for the Red Bee Enigma player SDK (not served by any registry): only what the app calls.
package com.redbeemedia.enigma.core.ads;

import com.redbeemedia.enigma.core.playrequest.IPlayRequest;

/**
 * Builds the ad insertion parameters of a play request.
 */
public interface IAdInsertionFactory {
    IAdInsertionParameters createParameters(IPlayRequest request);
}
