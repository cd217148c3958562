/*
 * Identifies a VOD item by service, asset and list IDs, all strings that may be null. Instances
 * compare and hash by all three IDs and parcel as three strings in the order service, asset, list.
 */
package com.soldetor.sportstribaltv.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class Vod implements Parcelable {
    private String serviceID;
    private String assetID;
    private String listID;

    /**
     * Reads the three strings in the order writeToParcel wrote them; because all three are
     * strings, swapping two reads would silently swap the IDs.
     */
    protected Vod(Parcel in) {
        this.serviceID = in.readString();
        this.assetID = in.readString();
        this.listID = in.readString();
    }

    public Vod(String serviceID, String assetID, String listID) {
        this.serviceID = serviceID;
        this.assetID = assetID;
        this.listID = listID;
    }

    public String getAssetID() {
        return assetID;
    }

    public String getListID() {
        return listID;
    }

    public String getServiceID() {
        return serviceID;
    }

    public void setAssetID(String assetID) {
        this.assetID = assetID;
    }

    public void setListID(String listID) {
        this.listID = listID;
    }

    public void setServiceID(String serviceID) {
        this.serviceID = serviceID;
    }

    @Override
    public String toString() {
        return "Vod{" +
                "serviceID='" + serviceID + '\'' +
                ", assetID='" + assetID + '\'' +
                ", listID='" + listID + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Vod vod = (Vod) o;
        // Equal only when all three IDs match, with a null ID equal only to null.
        return Objects.equals(serviceID, vod.serviceID) && Objects.equals(assetID, vod.assetID) && Objects.equals(listID, vod.listID);
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since it is built from the same three fields.
        return Objects.hash(serviceID, assetID, listID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is fixed as serviceID, assetID, listID, matching the Parcel constructor.
        dest.writeString(this.serviceID);
        dest.writeString(this.assetID);
        dest.writeString(this.listID);
    }

    /**
     * Found by readParcelable when Banner or PageRow read their vod field.
     */
    public static final Creator<Vod> CREATOR = new Creator<Vod>() {
        @Override
        public Vod createFromParcel(Parcel in) {
            return new Vod(in);
        }

        @Override
        public Vod[] newArray(int size) {
            return new Vod[size];
        }
    };
}
