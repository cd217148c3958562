/*
 * Carries two long values, total and left, with getters, setters and Parcel support; toString
 * prints both.
 */
package com.soldetor.sportstribaltv.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordingStorage implements Parcelable {
    /**
     * Units are not fixed here; the class only stores and passes on what the caller assigns, and
     * nothing checks that left stays within total.
     */
    public long total;
    public long left;

    public RecordingStorage(){}

    /**
     * Reads total and then left, the order writeToParcel writes them; swapping either side would
     * exchange the two values.
     */
    protected RecordingStorage(Parcel in) {
        total = in.readLong();
        left = in.readLong();
    }

    public static final Creator<RecordingStorage> CREATOR = new Creator<RecordingStorage>() {
        @Override
        public RecordingStorage createFromParcel(Parcel in) {
            return new RecordingStorage(in);
        }

        @Override
        public RecordingStorage[] newArray(int size) {
            return new RecordingStorage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(total);
        dest.writeLong(left);
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getTotal() {
        return total;
    }

    public void setLeft(long left) {
        this.left = left;
    }

    public long getLeft() {
        return left;
    }

    @Override
    public String toString() {
        return "RecordingStorage{" +
                "total=" + total +
                ", left=" + left +
                '}';
    }
}
