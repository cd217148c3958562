/*
 * Lists stream kinds and maps each to an upper-case label matching its constant name.
 */
package com.soldetor.sportstribaltv.model;

public enum StreamType {
    LIVE,
    CATCHUP,
    RECORDING,
    UNKNOWN,
    RADIO;

    public String string() {
        switch (this) {
            case LIVE:
                return "LIVE";
            case CATCHUP:
                return "CATCHUP";
            case RECORDING:
                return "RECORDING";
            case RADIO:
                return "RADIO";
        }

        // Reached by UNKNOWN, which the switch has no case for, so it too gets its own name.
        return "UNKNOWN";
    }
}
