/*
 * Holds a page's banners and rows and parcels both as typed lists, banners first. The Parcel
 * constructor must read them in the write order because Parcel data has no field names. Each
 * element goes through Banner.CREATOR or PageRow.CREATOR.
 */
package com.soldetor.sportstribaltv.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class PageData implements Parcelable {
    private List<Banner> banners;
    private List<PageRow> row;

    protected PageData(Parcel in) {
        // createTypedArrayList returns null when a null list was written, so a round trip keeps a
        // null list null rather than empty.
        this.banners = in.createTypedArrayList(Banner.CREATOR);
        this.row = in.createTypedArrayList(PageRow.CREATOR);
    }

    public PageData(List<Banner> banners, List<PageRow> row) {
        this.banners = banners;
        this.row = row;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public List<PageRow> getRow() {
        return row;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public void setRow(List<PageRow> row) {
        this.row = row;
    }

    @Override
    public String toString() {
        return "PageData{" +
                "banners=" + banners +
                ", row=" + row +
                '}';
    }

    /**
     * Equal when both lists match element by element under their list equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PageData pageData = (PageData) o;
        return Objects.equals(banners, pageData.banners) && Objects.equals(row, pageData.row);
    }

    @Override
    public int hashCode() {
        return Objects.hash(banners, row);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the size, or -1 for null, then each element through its
        // writeToParcel.
        dest.writeTypedList(this.banners);
        dest.writeTypedList(this.row);
    }

    public static final Creator<PageData> CREATOR = new Creator<PageData>() {
        @Override
        public PageData createFromParcel(Parcel in) {
            return new PageData(in);
        }

        @Override
        public PageData[] newArray(int size) {
            return new PageData[size];
        }
    };
}
