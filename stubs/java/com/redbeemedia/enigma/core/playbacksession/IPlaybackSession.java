// Stand-in for the Red Bee Enigma player SDK (not served by any registry): only what the app calls.
package com.redbeemedia.enigma.core.playbacksession;

import com.redbeemedia.enigma.core.subtitle.ISubtitleTrack;

import java.util.List;

/**
 * The playback of one started play request.
 */
public interface IPlaybackSession {
    List<ISubtitleTrack> getSubtitleTracks();
}
