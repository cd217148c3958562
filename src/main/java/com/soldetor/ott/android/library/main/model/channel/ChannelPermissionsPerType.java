/*
 * Holds four three-state flags for one stream type and parcels them. Each Boolean goes through
 * writeValue and readValue, so true, false and null all survive the round trip. The read order
 * must stay isAllowed, allowSeekForward, allowSeekBackwards, allowRestart to match writeToParcel.
 */
package com.soldetor.ott.android.library.main.model.channel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a channel allows for one stream type (live, catch-up or recording). Null means unset;
 * ChannelPermissionChecker decides what unset means for each flag.
 */
public class ChannelPermissionsPerType implements Parcelable {

    /**
     * The flags are boxed so that a value the server leaves out stays null instead of becoming
     * false.
     */
    public Boolean isAllowed;
    public Boolean allowSeekForward;
    public Boolean allowSeekBackwards;
    public Boolean allowRestart;

    public ChannelPermissionsPerType() {
    }

    protected ChannelPermissionsPerType(Parcel in) {
        isAllowed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        allowSeekForward = (Boolean) in.readValue(Boolean.class.getClassLoader());
        allowSeekBackwards = (Boolean) in.readValue(Boolean.class.getClassLoader());
        allowRestart = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<ChannelPermissionsPerType> CREATOR = new Creator<ChannelPermissionsPerType>() {
        @Override
        public ChannelPermissionsPerType createFromParcel(Parcel in) {
            return new ChannelPermissionsPerType(in);
        }

        @Override
        public ChannelPermissionsPerType[] newArray(int size) {
            return new ChannelPermissionsPerType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes defines the parcel layout that the Parcel constructor reads
        // back.
        dest.writeValue(isAllowed);
        dest.writeValue(allowSeekForward);
        dest.writeValue(allowSeekBackwards);
        dest.writeValue(allowRestart);
    }
}
