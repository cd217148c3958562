// Stand-in for the Red Bee Enigma player SDK (not served by any registry): only what the app calls.
package com.redbeemedia.enigma.core.player;

/**
 * The media player technology an EnigmaPlayer drives.
 */
public interface IPlayerImplementation {
}
