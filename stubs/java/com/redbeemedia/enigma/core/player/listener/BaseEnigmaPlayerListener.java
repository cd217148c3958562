// Stand-in for the Red Bee Enigma player SDK (not served by any registry): only what the app calls.
package com.redbeemedia.enigma.core.player.listener;

import com.redbeemedia.enigma.core.epg.IProgram;
import com.redbeemedia.enigma.core.error.EnigmaError;
import com.redbeemedia.enigma.core.playbacksession.IPlaybackSession;
import com.redbeemedia.enigma.core.player.EnigmaPlayerState;

/**
 * Told of the player's changes; every method does nothing unless overridden.
 */
public abstract class BaseEnigmaPlayerListener {
    public void onStateChanged(EnigmaPlayerState from, EnigmaPlayerState to) {
    }

    public void onPlaybackError(EnigmaError error) {
    }

    public void onProgramChanged(IProgram from, IProgram to) {
    }

    public void onPlaybackSessionChanged(IPlaybackSession from, IPlaybackSession to) {
    }
}
