/*
 * Holds one picture URL and parcels it as a single string. Models keep Image values in maps that
 * are parcelled with writeMap, which writes each value through this Parcelable support.
 */
package com.soldetor.ott.android.library.main.model.guide;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a channel, program or asset. Models keep them in a map keyed by the picture's
 * role.
 */
public class Image implements Parcelable {

    public String url;

    public Image() {
    }

    /**
     * Reads the single string that writeToParcel writes; the url may be null.
     */
    protected Image(Parcel in) {
        url = in.readString();
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public String toString() {
        return "Image{url='" + url + "'}";
    }
}
