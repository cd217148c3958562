/*
 * Values for a Banner's action field; Banner parcels them by ordinal index.
 */
package com.soldetor.sportstribaltv.api.model;

public enum Action {
    PLAY,
    DETAILS;
}
