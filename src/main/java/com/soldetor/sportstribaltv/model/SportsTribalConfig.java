/*
 * Holds a Chromecast identifier plus three URL sets (web, mobile, ctv) and carries them across
 * Android parcels. The parcel constructor reads the fields in the order writeToParcel writes them:
 * the string first, then web, mobile and ctv. Both methods must change together. equals and
 * hashCode cover all four fields, so two configs with the same ID and equal URL sets compare
 * equal.
 */
package com.soldetor.sportstribaltv.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class SportsTribalConfig implements Parcelable {

    public String chromecastID;
    public SportsTribalUrlsConfig web;
    public SportsTribalUrlsConfig mobile;
    public SportsTribalUrlsConfig ctv;

    /**
     * As the only declared constructor, the class has no implicit no-arg one; instances are built
     * here from a parcel, normally through CREATOR.
     */
    protected SportsTribalConfig(Parcel in) {
        chromecastID = in.readString();
        // The URL sets are read with SportsTribalUrlsConfig's class loader so readParcelable can
        // locate its CREATOR; a null written by writeParcelable reads back as null.
        web = in.readParcelable(SportsTribalUrlsConfig.class.getClassLoader());
        mobile = in.readParcelable(SportsTribalUrlsConfig.class.getClassLoader());
        ctv = in.readParcelable(SportsTribalUrlsConfig.class.getClassLoader());
    }

    public static final Creator<SportsTribalConfig> CREATOR = new Creator<SportsTribalConfig>() {
        @Override
        public SportsTribalConfig createFromParcel(Parcel in) {
            return new SportsTribalConfig(in);
        }

        @Override
        public SportsTribalConfig[] newArray(int size) {
            return new SportsTribalConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // base instance.
        if (o == null || getClass() != o.getClass()) return false;

        SportsTribalConfig that = (SportsTribalConfig) o;

        // Objects.equals treats two null fields as equal, so partly filled configs still compare
        // field by field.
        return Objects.equals(chromecastID, that.chromecastID) &&
                Objects.equals(web, that.web) &&
                Objects.equals(ctv, that.ctv) &&
                Objects.equals(mobile, that.mobile);
    }

    public String getChromecastID() {
        return chromecastID;
    }

    public SportsTribalUrlsConfig getCtv() {
        return ctv;
    }

    public SportsTribalUrlsConfig getMobile() {
        return mobile;
    }

    public SportsTribalUrlsConfig getWeb() {
        return web;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal configs hash alike.
        return Objects.hash(chromecastID, web, mobile, ctv);
    }

    public void setChromecastID(String chromecastID) {
        this.chromecastID = chromecastID;
    }

    public void setCtv(SportsTribalUrlsConfig ctv) {
        this.ctv = ctv;
    }

    public void setMobile(SportsTribalUrlsConfig mobile) {
        this.mobile = mobile;
    }

    public void setWeb(SportsTribalUrlsConfig web) {
        this.web = web;
    }

    @Override
    public String toString() {
        return "SportsTribalConfig{" +
                "chromecastID='" + chromecastID + '\'' +
                ", web=" + web +
                ", mobile=" + mobile +
                ", ctv=" + ctv +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the parcel constructor; flags are passed through to each nested
        // URL-set write.
        dest.writeString(chromecastID);
        dest.writeParcelable(web, flags);
        dest.writeParcelable(mobile, flags);
        dest.writeParcelable(ctv, flags);
    }
}
