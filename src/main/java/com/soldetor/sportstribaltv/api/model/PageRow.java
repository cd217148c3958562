/*
 * Describes one row on a page: its PageRowType, title, item limit, whether a view-all entry is
 * shown, and a Vod. Parcel fields go in a fixed order (type, title, limit, flag, Vod), and the
 * Parcel constructor reads them back in that same order.
 */
package com.soldetor.sportstribaltv.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class PageRow implements Parcelable {
    private PageRowType type;
    private String title;
    private int limit;
    private boolean showViewAll;
    private Vod vod;

    protected PageRow(Parcel in) {
        int tmpType = in.readInt();
        // -1 decodes to a null type; any other value indexes PageRowType.values(), so 1 becomes
        // VOD.
        this.type = tmpType == -1 ? null : PageRowType.values()[tmpType];

        this.title = in.readString();
        this.limit = in.readInt();
        // The flag travels as a byte; any nonzero byte reads as true, and writeToParcel only
        // writes 1 or 0.
        this.showViewAll = in.readByte() != 0;
        this.vod = in.readParcelable(Vod.class.getClassLoader());
    }

    public PageRow(PageRowType type, String title, int limit, boolean showViewAll, Vod vod) {
        this.type = type;
        this.title = title;
        this.limit = limit;
        this.showViewAll = showViewAll;
        this.vod = vod;
    }

    public int getLimit() {
        return limit;
    }

    public String getTitle() {
        return title;
    }

    public PageRowType getType() {
        return type;
    }

    public Vod getVod() {
        return vod;
    }

    public boolean isShowViewAll() {
        return showViewAll;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setShowViewAll(boolean showViewAll) {
        this.showViewAll = showViewAll;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(PageRowType type) {
        this.type = type;
    }

    public void setVod(Vod vod) {
        this.vod = vod;
    }

    @Override
    public String toString() {
        return "PageRow{" +
                "type=" + type +
                ", title='" + title + '\'' +
                ", limit=" + limit +
                ", showViewAll=" + showViewAll +
                ", vod=" + vod +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PageRow pageRow = (PageRow) o;
        // The primitive fields compare first with ==, type compares by identity, and title and vod
        // go through Objects.equals so that nulls match nulls.
        return limit == pageRow.limit && showViewAll == pageRow.showViewAll && type == pageRow.type && Objects.equals(title, pageRow.title) && Objects.equals(vod, pageRow.vod);
    }

    /**
     * Hashes the same five fields that equals uses, with the int and boolean boxed.
     */
    @Override
    public int hashCode() {
        return Objects.hash(type, title, limit, showViewAll, vod);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes type as its ordinal, so NOWLIVE writes 0 and null writes -1.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.title);
        dest.writeInt(this.limit);
        // Stored as 1 for true and 0 for false.
        dest.writeByte(this.showViewAll ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.vod, flags);
    }

    public static final Creator<PageRow> CREATOR = new Creator<PageRow>() {
        @Override
        public PageRow createFromParcel(Parcel in) {
            return new PageRow(in);
        }

        @Override
        public PageRow[] newArray(int size) {
            return new PageRow[size];
        }
    };
}
