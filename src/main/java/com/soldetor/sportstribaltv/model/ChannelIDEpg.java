/*
 * Identifies a program entry by channel ID, with an optional group ID and a program type that is
 * either set explicitly or derived from the entry's object type. Instances come from the
 * constructors, the fromChannelProgram factory or the chainable with... methods, and cross Android
 * Parcels field by field. Equality and hashing use only the channel ID, group ID and entry, so two
 * instances that differ only in program type are equal.
 */
package com.soldetor.sportstribaltv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldetor.ott.android.library.main.model.Epg;
import com.soldetor.ott.android.library.main.model.guide.ChannelProgram;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;

import java.util.Objects;

public class ChannelIDEpg implements Parcelable {

    public enum ProgramType {
        UNKNOWN,
        GUIDE,
        RECORDING,
        CATCHUP
    }

    public String channelID;
    public Epg epg;
    public ProgramType treatAsProgramType;
    public String groupID;

    public ChannelIDEpg(String channelID, Epg epg) {
        this.channelID = channelID;
        this.epg = epg;
    }

    /**
     * The explicit type is stored first so that treatAsProgramType() can see it; if it is null or
     * UNKNOWN the call replaces it with the type derived from the entry, e.g. UNKNOWN with a
     * recording entry becomes RECORDING.
     */
    public ChannelIDEpg(String channelID, Epg epg, ProgramType type, String groupID) {
        this.channelID = channelID;
        this.epg = epg;
        this.treatAsProgramType = type;
        this.groupID = groupID;
        this.treatAsProgramType = treatAsProgramType();
    }

    /**
     * Here the type always comes from the entry, so a null entry yields UNKNOWN.
     */
    public ChannelIDEpg(String channelID, String groupID, Epg epg) {
        this.channelID = channelID;
        this.groupID = groupID;
        this.epg = epg;
        this.treatAsProgramType = epgToProgramType(epg);
    }

    /**
     * A null argument leaves every field null instead of throwing.
     */
    public ChannelIDEpg(ChannelProgram channelProgram) {
        if(channelProgram == null) {
            return;
        }
        this.channelID = channelProgram.channelID;
        this.epg = channelProgram.program;
    }

    public ChannelIDEpg(GuideProgram guideProgram) {
        if(guideProgram == null) {
            return;
        }
        this.channelID = guideProgram.channelID;
        // The guide program is itself stored as the entry, because it can be assigned to Epg.
        this.epg = guideProgram;
    }

    protected ChannelIDEpg(Parcel in) {
        channelID = in.readString();
        epg = in.readParcelable(Epg.class.getClassLoader());

        int tmpTreatAsProgramType = in.readInt();
        // -1 restores a null type; other values index ProgramType.values(), so the enum's order is
        // part of the parcel format, and this read order must match writeToParcel.
        this.treatAsProgramType = tmpTreatAsProgramType == -1 ? null : ProgramType.values()[tmpTreatAsProgramType];

        groupID = in.readString();
    }

    public static final Creator<ChannelIDEpg> CREATOR = new Creator<ChannelIDEpg>() {
        @Override
        public ChannelIDEpg createFromParcel(Parcel in) {
            return new ChannelIDEpg(in);
        }

        @Override
        public ChannelIDEpg[] newArray(int size) {
            return new ChannelIDEpg[size];
        }
    };

    public ChannelIDEpg(){}

    @Override
    public int describeContents() {
        return 0;
    }

    public String getChannelID() {
        return channelID;
    }

    public Epg getEpg() {
        return epg;
    }

    /**
     * Returns the stored type unless it is null or UNKNOWN; in that case the type is derived from
     * the entry on each call and is not stored.
     */
    public ProgramType treatAsProgramType() {
        if(treatAsProgramType == null || treatAsProgramType == ProgramType.UNKNOWN) {
            return epgToProgramType(epg);
        } else {
            return treatAsProgramType;
        }
    }

    public static ChannelIDEpg fromChannelProgram(ChannelProgram channelProgram) {
        if(channelProgram == null) {
            return null;
        } else {
            // The type is forced to GUIDE, whatever the program's object type is.
            return new ChannelIDEpg(channelProgram).withThreadAsProgramType(ProgramType.GUIDE);
        }
    }

    /**
     * Maps the entry's object type: recording groups and recordings to RECORDING, assets and asset
     * groups to CATCHUP, guide programs to GUIDE, and anything else or a null entry to UNKNOWN.
     */
    public static ProgramType epgToProgramType(Epg epg) {
        if(epg == null) {
            return ProgramType.UNKNOWN;
        }
        switch (epg.objectType()) {
            case RECORDING_GROUP:
            case RECORDING:
                return ProgramType.RECORDING;
            case ASSET:
            case ASSET_GROUP:
                return ProgramType.CATCHUP;
            case GUIDE_PROGRAM:
                return ProgramType.GUIDE;
            default:
                return ProgramType.UNKNOWN;
        }
    }

    /**
     * The with... methods change this instance and return it, so calls can be chained after a
     * constructor.
     */
    public ChannelIDEpg withChannelID(String channelID) {
        this.channelID = channelID;
        return this;
    }

    public ChannelIDEpg withEpg(Epg epg) {
        this.epg = epg;
        return this;
    }

    public ChannelIDEpg withThreadAsProgramType(ProgramType treatAsProgramType) {
        this.treatAsProgramType = treatAsProgramType;
        return this;
    }

    public ChannelIDEpg withGroupID(String groupID) {
        this.groupID = groupID;
        return this;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setEpg(Epg epg) {
        this.epg = epg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelID);
        dest.writeParcelable(epg, flags);
        dest.writeInt(treatAsProgramType == null ? -1 : treatAsProgramType.ordinal());
        dest.writeString(groupID);
    }

    @Override
    public String toString() {
        return "ChannelEpg{" +
                "channelID='" + channelID + '\'' +
                ", groupID='" + groupID + '\'' +
                ", epg=" + epg +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChannelIDEpg that = (ChannelIDEpg) o;
        return Objects.equals(channelID, that.channelID) && Objects.equals(groupID, that.groupID) && Objects.equals(epg, that.epg);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelID, groupID, epg);
    }
}
