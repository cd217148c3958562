// Stand-in for the Red Bee Enigma player SDK (not served by any registry): only what the app calls.
package com.redbeemedia.enigma.core.playrequest;

import com.redbeemedia.enigma.core.playable.AssetPlayable;

/**
 * A request to play something, answered through its result handler.
 */
public interface IPlayRequest {
    AssetPlayable getPlayable();

    BasePlayResultHandler getResultHandler();
}
