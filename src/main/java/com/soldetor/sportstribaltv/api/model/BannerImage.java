/*
 * Wraps a single main BannerImageUrl and parcels it through writeParcelable, which hands off to
 * that object's own writeToParcel. The Parcel constructor reads it back with BannerImageUrl's
 * class loader, so both sides handle exactly that one value. Equality and hashing depend only on
 * main.
 */
package com.soldetor.sportstribaltv.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class BannerImage implements Parcelable {
    private BannerImageUrl main;

    protected BannerImage(Parcel in) {
        this.main = in.readParcelable(BannerImageUrl.class.getClassLoader());
    }

    public BannerImage(BannerImageUrl main) {
        this.main = main;
    }

    public BannerImageUrl getMain() {
        return main;
    }

    public void setMain(BannerImageUrl main) {
        this.main = main;
    }

    @Override
    public String toString() {
        return "BannerImage{" +
                "main=" + main +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BannerImage that = (BannerImage) o;
        return Objects.equals(main, that.main);
    }

    @Override
    public int hashCode() {
        return Objects.hash(main);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the class name, and a null main is written as null and read
        // back as null.
        dest.writeParcelable(this.main, flags);
    }

    public static final Creator<BannerImage> CREATOR = new Creator<BannerImage>() {
        @Override
        public BannerImage createFromParcel(Parcel in) {
            return new BannerImage(in);
        }

        @Override
        public BannerImage[] newArray(int size) {
            return new BannerImage[size];
        }
    };
}
