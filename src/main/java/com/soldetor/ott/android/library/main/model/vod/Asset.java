/*
 * VOD asset model implementing Epg and Parcelable. Its parcel layout is its own, not
 * GuideProgram's: the type enum is written as its ordinal with -1 for null, and no restrictions
 * are carried. In the Epg view, channelID maps to broadcastChannelID and there is no series and no
 * parental guidance. The duration comes from start and end in the same way as in GuideProgram.
 */
package com.soldetor.ott.android.library.main.model.vod;

import android.os.Parcel;

import com.soldetor.ott.android.library.main.model.Epg;
import com.soldetor.ott.android.library.main.model.guide.Image;
import com.soldetor.ott.android.library.main.model.guide.ParentalGuidance;

import org.threeten.bp.ZonedDateTime;

import java.util.Map;

/**
 * A VOD asset. A CHANNEL asset stands for the channel whose ID equals its own; any other asset
 * belongs to broadcastChannelID.
 */
public class Asset implements Epg {

    public String ID;
    public String title;
    public String description;
    public AssetType type;
    public String broadcastChannelID;
    public ZonedDateTime start;
    public ZonedDateTime end;
    public ZonedDateTime availableUntil;
    public Map<String, Image> images;

    public Asset() {
    }

    @SuppressWarnings("unchecked")
    protected Asset(Parcel in) {
        ID = in.readString();
        title = in.readString();
        description = in.readString();
        int tmpType = in.readInt();
        // -1 means null, and any other value indexes AssetType.values(), so 0 reads as CHANNEL.
        // The constant order must stay stable for parcels already written.
        type = tmpType == -1 ? null : AssetType.values()[tmpType];
        broadcastChannelID = in.readString();
        start = (ZonedDateTime) in.readSerializable();
        end = (ZonedDateTime) in.readSerializable();
        availableUntil = (ZonedDateTime) in.readSerializable();
        // readHashMap returns a raw map, which is why the constructor suppresses the unchecked
        // warning.
        images = in.readHashMap(Image.class.getClassLoader());
    }

    public static final Creator<Asset> CREATOR = new Creator<Asset>() {
        @Override
        public Asset createFromParcel(Parcel in) {
            return new Asset(in);
        }

        @Override
        public Asset[] newArray(int size) {
            return new Asset[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(title);
        dest.writeString(description);
        // Writing the ordinal with a -1 sentinel keeps a null type distinct: CHANNEL writes 0 and
        // null writes -1.
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeString(broadcastChannelID);
        dest.writeSerializable(start);
        dest.writeSerializable(end);
        dest.writeSerializable(availableUntil);
        dest.writeMap(images);
    }

    public String getTitle() {
        return title;
    }

    public Map<String, Image> getImages() {
        return images;
    }

    @Override
    public String ID() {
        return ID;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public String channelID() {
        // Returned for every asset type. For a CHANNEL asset, the channel it stands for is matched
        // by ID() instead.
        return broadcastChannelID;
    }

    /**
     * Assets carry no series.
     */
    @Override
    public String seriesID() {
        return null;
    }

    @Override
    public ZonedDateTime start() {
        return start;
    }

    @Override
    public ZonedDateTime end() {
        return end;
    }

    @Override
    public ZonedDateTime availableUntil() {
        return availableUntil;
    }

    /**
     * 0 when start or end is missing.
     */
    @Override
    public long durationMs() {
        if (start == null || end == null) {
            return 0;
        }
        // For example, a start and end one hour apart give 3600000, and an end before the start
        // gives a negative number.
        return end.toInstant().toEpochMilli() - start.toInstant().toEpochMilli();
    }

    @Override
    public Map<String, Image> images() {
        return images;
    }

    @Override
    public ObjectType objectType() {
        return ObjectType.ASSET;
    }

    @Override
    public ParentalGuidance parentalGuidance() {
        // Always null, because assets keep no rating.
        return null;
    }

    @Override
    public String toString() {
        return "Asset{ID='" + ID + "', title='" + title + "', type=" + type +
                ", broadcastChannelID='" + broadcastChannelID + "'}";
    }
}
