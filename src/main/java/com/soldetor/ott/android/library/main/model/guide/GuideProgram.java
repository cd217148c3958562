/*
 * Guide program model that implements Epg and works both as plain data and as a Parcel.
 * writeToParcel and the Parcel constructor share one fixed field order. Recording extends that
 * order by appending its own field, so any field added here also shifts what Recording reads. The
 * Epg accessors, such as start(), return the same fields as the bean-style getters. durationMs is
 * derived from start and end, and Recording overrides objectType.
 */
package com.soldetor.ott.android.library.main.model.guide;

import android.os.Parcel;

import com.soldetor.ott.android.library.main.model.Epg;
import com.soldetor.ott.android.library.main.model.play.Restrictions;

import org.threeten.bp.ZonedDateTime;

import java.util.Map;

/**
 * One program in a channel's guide. The duration comes from start and end; restrictions may be
 * null.
 */
public class GuideProgram implements Epg {

    public String ID;
    public String title;
    public String description;
    public String channelID;
    public String seriesID;
    public ZonedDateTime start;
    public ZonedDateTime end;
    public ZonedDateTime availableUntil;
    public Map<String, Image> images;
    /**
     * Parcelled with writeParcelable, so a null restrictions object comes back as null.
     */
    public Restrictions restrictions;

    public GuideProgram() {
    }

    /**
     * Reads in the order writeToParcel writes; Recording reads its own field after these.
     */
    @SuppressWarnings("unchecked")
    protected GuideProgram(Parcel in) {
        ID = in.readString();
        title = in.readString();
        description = in.readString();
        channelID = in.readString();
        seriesID = in.readString();
        // readSerializable returns Object, so this cast relies on the writer having stored a
        // ZonedDateTime, or null, in this slot.
        start = (ZonedDateTime) in.readSerializable();
        end = (ZonedDateTime) in.readSerializable();
        availableUntil = (ZonedDateTime) in.readSerializable();
        // readHashMap returns a raw map, and the unchecked suppression on the constructor covers
        // this assignment.
        images = in.readHashMap(Image.class.getClassLoader());
        restrictions = in.readParcelable(Restrictions.class.getClassLoader());
    }

    public static final Creator<GuideProgram> CREATOR = new Creator<GuideProgram>() {
        @Override
        public GuideProgram createFromParcel(Parcel in) {
            return new GuideProgram(in);
        }

        @Override
        public GuideProgram[] newArray(int size) {
            return new GuideProgram[size];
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
        dest.writeString(channelID);
        dest.writeString(seriesID);
        // ZonedDateTime is Serializable, and a null value is written as null.
        dest.writeSerializable(start);
        dest.writeSerializable(end);
        dest.writeSerializable(availableUntil);
        dest.writeMap(images);
        // Recording writes recordingID directly after this, so restrictions must stay the last
        // field written here.
        dest.writeParcelable(restrictions, flags);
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

    public void setDescription(String description) {
        this.description = description;
    }

    public ZonedDateTime getStart() {
        return start;
    }

    public void setStart(ZonedDateTime start) {
        this.start = start;
    }

    public void setEnd(ZonedDateTime end) {
        this.end = end;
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
        return channelID;
    }

    @Override
    public String seriesID() {
        return seriesID;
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
        // The result is a difference of epoch milliseconds, so each value's zone has no effect.
        // For example, an end 90 minutes after the start gives 5400000, and an end before the
        // start gives a negative number.
        return end.toInstant().toEpochMilli() - start.toInstant().toEpochMilli();
    }

    @Override
    public Map<String, Image> images() {
        return images;
    }

    @Override
    public ObjectType objectType() {
        // Recording overrides this, so callers should use objectType rather than instanceof
        // GuideProgram, which also matches recordings.
        return ObjectType.GUIDE_PROGRAM;
    }

    /**
     * The guide carries no rating, so this is always null.
     */
    @Override
    public ParentalGuidance parentalGuidance() {
        return null;
    }

    @Override
    public String toString() {
        return "GuideProgram{ID='" + ID + "', title='" + title + "', channelID='" + channelID +
                "', start=" + start + ", end=" + end + '}';
    }
}
