/*
 * Holds one banner's title, description, keyed images, target Vod and Action, and carries them
 * across Parcels. writeToParcel and the Parcel constructor must handle fields in the same order:
 * two strings, an image count followed by that many key and image pairs, the Vod, then the action
 * as an ordinal or -1. CREATOR is the entry point Android uses to rebuild a Banner from a Parcel.
 */
package com.soldetor.sportstribaltv.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldetor.ott.android.library.main.model.guide.Image;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class Banner implements Parcelable {
    private String title;
    private String description;
    private Map<String, Image> images;
    private Vod vod;
    private Action action;

    protected Banner(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();

        // The count written first tells how many key and image pairs follow, and the map is
        // presized to it.
        int imageCount = in.readInt();
        this.images = new HashMap<>(imageCount);
        for (int i = 0; i < imageCount; ++i) {
            String key = in.readString();
            Image image = in.readParcelable(Image.class.getClassLoader());
            this.images.put(key, image);
        }

        this.vod = in.readParcelable(Vod.class.getClassLoader());

        int actionIndex = in.readInt();
        // -1 marks a null action; any other value is an index into Action.values(), so 1 reads
        // back as DETAILS.
        this.action = actionIndex == -1 ? null : Action.values()[actionIndex];
    }

    public Banner(String title, String description, Map<String, Image> images, Vod vod, Action action) {
        this.title = title;
        this.description = description;
        this.images = images;
        this.vod = vod;
        this.action = action;
    }

    public Action getAction() {
        return action;
    }

    public String getDescription() {
        return description;
    }

    public Map<String, Image> getImages() {
        return images;
    }

    public String getTitle() {
        return title;
    }

    public Vod getVod() {
        return vod;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImages(Map<String, Image> images) {
        this.images = images;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVod(Vod vod) {
        this.vod = vod;
    }

    @Override
    public String toString() {
        return "Banner{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", images=" + images +
                ", vod=" + vod +
                ", action=" + action +
                '}';
    }

    /**
     * Equal only when every field matches: the image map and Vod compare through their own equals,
     * and the action by identity, which is enough for enum constants.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Banner banner = (Banner) o;
        return Objects.equals(title, banner.title) && Objects.equals(description, banner.description) && Objects.equals(images, banner.images) && Objects.equals(vod, banner.vod) && action == banner.action;
    }

    /**
     * Hashes the same five fields that equals compares, so equal banners hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(title, description, images, vod, action);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);

        // images must be non-null here because its size is written first; a map of two entries
        // writes 2, then key, image, key, image.
        dest.writeInt(this.images.size());
        for (Map.Entry<String, Image> entry : this.images.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }

        dest.writeParcelable(this.vod, flags);
        // Writes the ordinal, for example 0 for PLAY, or -1 for null, matching the decode in the
        // Parcel constructor.
        dest.writeInt(this.action == null ? -1 : this.action.ordinal());
    }

    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel in) {
            return new Banner(in);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
}
