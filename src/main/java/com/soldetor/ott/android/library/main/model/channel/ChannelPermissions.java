/*
 * Groups a channel's live, catch-up and recording permission objects and parcels them. Each one is
 * written with writeParcelable, which also records null. They are read back in the same order:
 * live, catchup, recording. Swapping the order on either side would assign permissions to the
 * wrong stream type.
 */
package com.soldetor.ott.android.library.main.model.channel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A channel's permissions for each stream type; any of them may be null.
 */
public class ChannelPermissions implements Parcelable {

    public ChannelPermissionsPerType live;
    public ChannelPermissionsPerType catchup;
    public ChannelPermissionsPerType recording;

    public ChannelPermissions() {
    }

    protected ChannelPermissions(Parcel in) {
        // Passing this class loader lets readParcelable find the CREATOR of
        // ChannelPermissionsPerType.
        live = in.readParcelable(ChannelPermissionsPerType.class.getClassLoader());
        catchup = in.readParcelable(ChannelPermissionsPerType.class.getClassLoader());
        recording = in.readParcelable(ChannelPermissionsPerType.class.getClassLoader());
    }

    public static final Creator<ChannelPermissions> CREATOR = new Creator<ChannelPermissions>() {
        @Override
        public ChannelPermissions createFromParcel(Parcel in) {
            return new ChannelPermissions(in);
        }

        @Override
        public ChannelPermissions[] newArray(int size) {
            return new ChannelPermissions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(live, flags);
        dest.writeParcelable(catchup, flags);
        dest.writeParcelable(recording, flags);
    }
}
