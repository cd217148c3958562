// Stand-in for the Red Bee Enigma player SDK (not served by any registry): only what the app calls.
package com.redbeemedia.enigma.core.ads;

import java.util.Map;

/**
 * The parameters a play request hands to server-side ad insertion.
 */
public interface IAdInsertionParameters {
    Map<String, ?> getParameters();
}
