/*
 * Extends GuideProgram with a recording ID and reuses its parcel layout. The superclass writes and
 * reads every program field first, and recordingID is appended after them. Recording needs its own
 * CREATOR, because GuideProgram.CREATOR would build a plain GuideProgram and leave recordingID
 * unread.
 */
package com.soldetor.ott.android.library.main.model.recordings;

import android.os.Parcel;

import com.soldetor.ott.android.library.main.model.guide.GuideProgram;

/**
 * A recorded (or scheduled) guide program. ID stays the program's ID; recordingID names the
 * recording itself.
 */
public class Recording extends GuideProgram {

    public String recordingID;

    public Recording() {
    }

    protected Recording(Parcel in) {
        // This must run before recordingID is read, because the superclass fields come first in
        // the parcel.
        super(in);
        recordingID = in.readString();
    }

    public static final Creator<Recording> CREATOR = new Creator<Recording>() {
        @Override
        public Recording createFromParcel(Parcel in) {
            return new Recording(in);
        }

        @Override
        public Recording[] newArray(int size) {
            return new Recording[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This must stay after the super call so the write order matches the read order in the
        // constructor.
        dest.writeString(recordingID);
    }

    @Override
    public ObjectType objectType() {
        return ObjectType.RECORDING;
    }

    @Override
    public String toString() {
        return "Recording{recordingID='" + recordingID + "', " + super.toString() + '}';
    }
}
