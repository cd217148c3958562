// Stand-in for the Red Bee Enigma player SDK (not served by any registry): only what the app calls.
package com.redbeemedia.enigma.core.time;

/**
 * A length of time on the player's timeline.
 */
public final class Duration {
    public enum Unit {
        MILLISECONDS(1);

        private final long millis;

        Unit(long millis) {
            this.millis = millis;
        }
    }

    private final long millis;

    private Duration(long millis) {
        this.millis = millis;
    }

    public static Duration millis(long millis) {
        return new Duration(millis);
    }

    /** The duration in whole units of the given size, rounded down. */
    public long inWholeUnits(Unit unit) {
        return millis / unit.millis;
    }
}
