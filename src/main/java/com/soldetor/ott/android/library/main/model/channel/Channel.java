/*
 * Server channel record that can also travel in a Parcel. The Parcel constructor reads the fields
 * in exactly the order writeToParcel writes them, so the two must change together. Nullable boxed
 * fields go through writeValue and readValue. The enum is written as its ordinal, with -1 standing
 * for null.
 */
package com.soldetor.ott.android.library.main.model.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldetor.ott.android.library.main.model.guide.Image;

import java.util.Map;

/**
 * A channel as the server lists it. number may be missing; ChannelRepository then numbers the
 * list itself. A null visible flag counts as visible.
 */
public class Channel implements Parcelable {

    public String ID;
    public String name;
    private String description;
    public Integer number;
    public ChannelType type;
    private Boolean visible;
    public Map<String, Image> images;
    public ChannelPermissions permissions;

    public Channel() {
    }

    @SuppressWarnings("unchecked")
    protected Channel(Parcel in) {
        ID = in.readString();
        name = in.readString();
        description = in.readString();
        // readValue keeps a missing number as null, which an int read could not do.
        number = (Integer) in.readValue(Integer.class.getClassLoader());
        int tmpType = in.readInt();
        // -1 marks a null type. Any other value indexes values(), so 0 reads as TV, and reordering
        // ChannelType constants would change what parcelled ordinals mean.
        type = tmpType == -1 ? null : ChannelType.values()[tmpType];
        visible = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // readHashMap returns a raw Map, which is why the constructor suppresses the unchecked
        // warning.
        images = in.readHashMap(Image.class.getClassLoader());
        permissions = in.readParcelable(ChannelPermissions.class.getClassLoader());
    }

    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeValue(number);
        // This must stay in step with the readInt and the -1 check in the Parcel constructor.
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeValue(visible);
        // writeMap writes -1 for null, which readHashMap turns back into null.
        dest.writeMap(images);
        dest.writeParcelable(permissions, flags);
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Map<String, Image> getImages() {
        return images;
    }

    /**
     * Returns the raw Boolean, so callers must treat null as visible rather than unboxing it.
     */
    public Boolean getVisible() {
        return visible;
    }

    @Override
    public String toString() {
        return "Channel{ID='" + ID + "', name='" + name + "', number=" + number + ", type=" + type + '}';
    }
}
