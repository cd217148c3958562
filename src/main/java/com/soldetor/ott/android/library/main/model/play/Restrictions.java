/*
 * Three nullable flags that switch off catch-up, recording and start-over. They are parcelled with
 * writeValue and readValue, so null survives the trip. The read order in the Parcel constructor
 * mirrors writeToParcel exactly. GuideProgram embeds this object with writeParcelable, so any
 * change here also changes the layout of every parcelled program.
 */
package com.soldetor.ott.android.library.main.model.play;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Features switched off for one program or stream. A null flag means not disabled.
 */
public class Restrictions implements Parcelable {

    /**
     * Test these with Boolean.TRUE.equals rather than unboxing them, because unboxing null throws.
     */
    public Boolean catchupDisabled;
    public Boolean recordingDisabled;
    public Boolean startoverDisabled;

    public Restrictions() {
    }

    protected Restrictions(Parcel in) {
        catchupDisabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        recordingDisabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        startoverDisabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<Restrictions> CREATOR = new Creator<Restrictions>() {
        @Override
        public Restrictions createFromParcel(Parcel in) {
            return new Restrictions(in);
        }

        @Override
        public Restrictions[] newArray(int size) {
            return new Restrictions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(catchupDisabled);
        dest.writeValue(recordingDisabled);
        dest.writeValue(startoverDisabled);
    }

    @Override
    public String toString() {
        return "Restrictions{" +
                "catchupDisabled=" + catchupDisabled +
                ", recordingDisabled=" + recordingDisabled +
                ", startoverDisabled=" + startoverDisabled +
                '}';
    }
}
