// Stand-in for the Red Bee Enigma player SDK (not served by any registry): only what the app calls.
package com.redbeemedia.enigma.core.playrequest;

import com.redbeemedia.enigma.core.error.EnigmaError;
import com.redbeemedia.enigma.core.playbacksession.IPlaybackSession;

/**
 * Answers a play request: onStarted when playback has started, onError when the request failed.
 */
public abstract class BasePlayResultHandler {
    public void onStarted(IPlaybackSession playbackSession) {
    }

    public void onError(EnigmaError error) {
    }
}
