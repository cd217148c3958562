/*
 * Bundles a channel with a program entry, an optional group ID and a program type override, and
 * moves them across Android Parcels. The Parcel constructor, readFromParcel and writeToParcel must
 * handle the same four fields in the same order.
 */
package com.soldetor.sportstribaltv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldetor.ott.android.library.main.model.Epg;
import com.soldetor.ott.android.library.main.model.channel.Channel;

public class ChannelEpg implements Parcelable {

    public Channel channel;
    public Epg epg;
    public String groupID;
    public ChannelIDEpg.ProgramType treatAsProgramType;

    public ChannelEpg(Channel channel, Epg epg) {
        this.channel = channel;
        this.epg = epg;
    }

    public ChannelEpg(Channel channel, Epg epg, String groupID, ChannelIDEpg.ProgramType treatAsProgramType) {
        this.channel = channel;
        this.epg = epg;
        this.groupID = groupID;
        this.treatAsProgramType = treatAsProgramType;
    }

    public ChannelEpg(){}

    protected ChannelEpg(Parcel in) {
        channel = in.readParcelable(Channel.class.getClassLoader());
        epg = in.readParcelable(Epg.class.getClassLoader());
        groupID = in.readString();
        int tmpTreatAsProgramType = in.readInt();
        // -1 marks a null type; any other value is an index into ProgramType.values(), so
        // reordering that enum changes what stored parcels decode to, e.g. 2 reads as RECORDING.
        this.treatAsProgramType = tmpTreatAsProgramType == -1 ? null : ChannelIDEpg.ProgramType.values()[tmpTreatAsProgramType];
    }

    public static final Creator<ChannelEpg> CREATOR = new Creator<ChannelEpg>() {
        @Override
        public ChannelEpg createFromParcel(Parcel in) {
            return new ChannelEpg(in);
        }

        @Override
        public ChannelEpg[] newArray(int size) {
            return new ChannelEpg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance with the same read sequence as the Parcel constructor,
     * overwriting all four fields.
     */
    public void readFromParcel(Parcel source) {
        channel = source.readParcelable(Channel.class.getClassLoader());
        epg = source.readParcelable(Epg.class.getClassLoader());
        groupID = source.readString();
        int tmpTreatAsProgramType = source.readInt();
        this.treatAsProgramType = tmpTreatAsProgramType == -1 ? null : ChannelIDEpg.ProgramType.values()[tmpTreatAsProgramType];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(channel, flags);
        dest.writeParcelable(epg, flags);
        dest.writeString(groupID);
        // A null type is written as -1 so the readers can restore null rather than an enum
        // constant.
        dest.writeInt(treatAsProgramType == null ? -1 : treatAsProgramType.ordinal());
    }
}
