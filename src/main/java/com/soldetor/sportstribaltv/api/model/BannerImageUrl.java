/*
 * Carries one banner URL between components as a Parcelable. writeToParcel and the Parcel
 * constructor move the single url string in the same order.
 */
package com.soldetor.sportstribaltv.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The location of one banner picture.
 */
public class BannerImageUrl implements Parcelable {
    public String url;

    /**
     * No other constructor is declared, so in this code only CREATOR builds instances.
     */
    protected BannerImageUrl(Parcel in) {
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BannerImageUrl> CREATOR = new Creator<BannerImageUrl>() {
        @Override
        public BannerImageUrl createFromParcel(Parcel in) {
            return new BannerImageUrl(in);
        }

        @Override
        public BannerImageUrl[] newArray(int size) {
            return new BannerImageUrl[size];
        }
    };
}
