// Stand-in for the Red Bee Enigma player SDK (not served by any registry): only what the app calls.
package com.redbeemedia.enigma.core.subtitle;

/**
 * A subtitle track of the stream being played.
 */
public interface ISubtitleTrack {
}
