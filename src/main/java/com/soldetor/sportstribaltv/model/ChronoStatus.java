/*
 * Three time states, LIVE, IN_FUTURE and IN_PAST, with no behavior of their own.
 */
package com.soldetor.sportstribaltv.model;

public enum ChronoStatus {
    LIVE,
    IN_FUTURE,
    IN_PAST;
}
