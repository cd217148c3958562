/*
 * The only known channel kind; its ordinal, 0, is what Channel writes to a parcel.
 */
package com.soldetor.ott.android.library.main.model.channel;

/**
 * Kind of channel. Any other value from the server reads as null.
 */
public enum ChannelType {
    TV
}
