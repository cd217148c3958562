/*
 * Represents a search result entry that can be used wherever an Epg is expected, and it may nest
 * further SearchAssets in its assets list. Most Epg methods either forward its own fields or
 * return null, and objectType() is always OTHER, so ChannelIDEpg.epgToProgramType maps it to
 * UNKNOWN. Parcel support writes the images as a count followed by key/value pairs, and the types
 * and nested assets as typed lists.
 */
package com.soldetor.sportstribaltv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldetor.ott.android.library.main.model.Epg;
import com.soldetor.ott.android.library.main.model.guide.Image;
import com.soldetor.ott.android.library.main.model.guide.ParentalGuidance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.threeten.bp.ZonedDateTime;

public class SearchAsset implements Epg, Parcelable {

    private String ID;
    private String title;
    /**
     * No method here converts broadcastDate; start() ignores it and returns null.
     */
    private int broadcastDate;
    private String broadcastChannelID;
    private String seriesID;
    /**
     * durationMs() reads duration as seconds and multiplies it by 1000.
     */
    private int duration;
    /**
     * Starts as an empty map for the no-argument constructor; the other constructors replace it.
     */
    private Map<String, Image> images = new HashMap<>();
    private List<SearchType> types;
    private List<SearchAsset> assets;

    public SearchAsset() {

    }

    /**
     * Builds an entry with an empty nested asset list; ID, series, date, duration and types stay
     * at their defaults.
     */
    public SearchAsset(String title, Map<String, Image> images, String broadcastChannelID) {
        setTitle(title);
        setImages(images);
        setBroadcastChannelID(broadcastChannelID);
        setAssets(new ArrayList<>());
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, including seriesID before
     * broadcastDate, which differs from the declaration order. The image count read first tells
     * how many key/value pairs follow.
     */
    protected SearchAsset(Parcel in) {
        ID = in.readString();
        title = in.readString();
        seriesID = in.readString();
        broadcastDate = in.readInt();
        broadcastChannelID = in.readString();
        duration = in.readInt();
        int imagesSize = in.readInt();
        images = new HashMap<>(imagesSize);
        for (int i = 0; i < imagesSize; i++) {
            String key = in.readString();
            Image value = in.readParcelable(Image.class.getClassLoader());
            images.put(key, value);
        }
        types = in.createTypedArrayList(SearchType.CREATOR);
        // Nested assets are rebuilt recursively through this class's own CREATOR.
        assets = in.createTypedArrayList(SearchAsset.CREATOR);
    }

    public static final Creator<SearchAsset> CREATOR = new Creator<SearchAsset>() {
        @Override
        public SearchAsset createFromParcel(Parcel in) {
            return new SearchAsset(in);
        }

        @Override
        public SearchAsset[] newArray(int size) {
            return new SearchAsset[size];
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
        dest.writeString(seriesID);
        dest.writeInt(broadcastDate);
        dest.writeString(broadcastChannelID);
        dest.writeInt(duration);
        // The map's size is written before its entries so the reader knows how many pairs to read
        // back; HashMap iteration order can vary, which a map does not depend on.
        dest.writeInt(images.size());
        for (Map.Entry<String, Image> entry : images.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
        // writeTypedList writes a -1 length for a null list and createTypedArrayList returns null
        // for it, so null types or assets survive the round trip.
        dest.writeTypedList(types);
        dest.writeTypedList(assets);
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSeriesID() {
        return seriesID;
    }

    public void setSeriesID(String seriesID) {
        this.seriesID = seriesID;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Map<String, Image> getImages() {
        return images;
    }

    public void setImages(Map<String, Image> images) {
        this.images = images;
    }

    public List<SearchType> getTypes() {
        return types;
    }

    public void setTypes(List<SearchType> types) {
        this.types = types;
    }

    public int getBroadcastDate() {
        return broadcastDate;
    }

    public void setBroadcastDate(int broadcastDate) {
        this.broadcastDate = broadcastDate;
    }

    public String getBroadcastChannelID() {
        return broadcastChannelID;
    }

    public void setBroadcastChannelID(String broadcastChannelID) {
        this.broadcastChannelID = broadcastChannelID;
    }

    public List<SearchAsset> getAssets() {
        return assets;
    }

    public void setAssets(List<SearchAsset> assets) {
        this.assets = assets;
    }

    @Override
    public String ID() {
        return getID();
    }

    @Override
    public String title() {
        return title;
    }

    /**
     * Search results carry no description, times, expiry or parental guidance here, so these Epg
     * methods return null and callers must handle that.
     */
    @Override
    public String description() {
        return null;
    }

    @Override
    public ZonedDateTime start() {
        return null;
    }

    @Override
    public String channelID() {
        return broadcastChannelID;
    }

    @Override
    public ZonedDateTime end() {
        return null;
    }

    @Override
    public long durationMs() {
        // The 1_000L literal makes the product a long, so a large duration cannot overflow int;
        // e.g. 90 becomes 90000.
        return duration * 1_000L;
    }

    @Override
    public ZonedDateTime availableUntil() {
        return null;
    }

    @Override
    public Map<String, Image> images() {
        return images;
    }

    @Override
    public ObjectType objectType() {
        // OTHER makes ChannelIDEpg.epgToProgramType return UNKNOWN for any SearchAsset.
        return ObjectType.OTHER;
    }

    @Override
    public ParentalGuidance parentalGuidance() {
        return null;
    }

    @Override
    public String seriesID() {
        return seriesID;
    }

    @Override
    public String toString() {
        return "SearchAsset{" +
                "ID='" + ID + '\'' +
                ", title='" + title + '\'' +
                ", broadcastDate=" + broadcastDate +
                ", broadcastChannelID='" + broadcastChannelID + '\'' +
                ", seriesID='" + seriesID + '\'' +
                ", duration=" + duration +
                ", images=" + images +
                ", types=" + types +
                ", assets=" + assets +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchAsset that = (SearchAsset) o;
        // Compares every field including the nested asset list, so equality and hashing recurse
        // through child assets.
        return broadcastDate == that.broadcastDate && duration == that.duration && Objects.equals(ID, that.ID) && Objects.equals(title, that.title) && Objects.equals(broadcastChannelID, that.broadcastChannelID) && Objects.equals(seriesID, that.seriesID) && Objects.equals(images, that.images) && Objects.equals(types, that.types) && Objects.equals(assets, that.assets);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ID, title, broadcastDate, broadcastChannelID, seriesID, duration, images, types, assets);
    }
}
