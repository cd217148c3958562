// Stand-in for the Red Bee Enigma player SDK (not served by any registry): only what the app calls.
package com.redbeemedia.enigma.core.epg;

/**
 * A programme of the stream being played.
 */
public interface IProgram {
}
