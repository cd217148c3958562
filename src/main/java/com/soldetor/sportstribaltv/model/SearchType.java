/*
 * Lists the search modes and makes them Parcelable by writing each constant's ordinal as an int,
 * then reading it back as an index into values().
 */
package com.soldetor.sportstribaltv.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum SearchType implements Parcelable {

    ALL,
    EPG,
    CATCHUP,
    RECORDING,
    GROUP,
    LATER,
    PAST;

    public static final Creator<SearchType> CREATOR = new Creator<SearchType>() {
        @Override
        public SearchType createFromParcel(Parcel in) {
            // Decoding depends on declaration order, so reordering or inserting constants changes
            // what earlier parcels decode to, and an out-of-range int throws
            // ArrayIndexOutOfBoundsException.
            return values()[in.readInt()];
        }

        @Override
        public SearchType[] newArray(int size) {
            return new SearchType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
