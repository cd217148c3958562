// Stand-in for the Red Bee Enigma player SDK (not served by any registry): only what the app calls.
package com.redbeemedia.enigma.exoplayerintegration.error;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.redbeemedia.enigma.core.error.EnigmaError;

/**
 * A playback error raised by ExoPlayer itself.
 */
public class ExoPlayerError extends EnigmaError {
    private final ExoPlaybackException exoPlaybackException;

    public ExoPlayerError(int errorCode, ExoPlaybackException exoPlaybackException) {
        super(errorCode, String.valueOf(exoPlaybackException));
        this.exoPlaybackException = exoPlaybackException;
    }

    public ExoPlaybackException getExoPlaybackException() {
        return exoPlaybackException;
    }
}
