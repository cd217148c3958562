/*
 * The only known asset kind; Asset writes its ordinal, 0, to a parcel.
 */
package com.soldetor.ott.android.library.main.model.vod;

/**
 * Kind of VOD asset. Any other value from the server reads as null.
 */
public enum AssetType {
    CHANNEL
}
