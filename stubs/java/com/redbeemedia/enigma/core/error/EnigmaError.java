// Stand-in for the Red Bee Enigma player SDK (not served by any registry): only what the app calls.
package com.redbeemedia.enigma.core.error;

/**
 * An error reported by the player, identified by its code.
 */
public class EnigmaError {
    private final int errorCode;
    private final String message;

    public EnigmaError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "EnigmaError " + errorCode + ": " + message;
    }
}
