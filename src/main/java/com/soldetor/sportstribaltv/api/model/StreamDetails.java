/*
 * Carries a stream's details: the stream URL, DRM key-value details, Restrictions, a last
 * position, identifiers, an exposure URL and a session token. The fields are public and also have
 * getters and setters, so callers may use either. A new instance starts with an empty DRM map and
 * a fresh Restrictions, and every other field is null. writeToParcel and the Parcel constructor
 * walk the fields in one fixed order, and the two must change together.
 */
package com.soldetor.sportstribaltv.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldetor.ott.android.library.main.model.play.Restrictions;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class StreamDetails implements Parcelable {
    public URL URL;
    /**
     * Starts empty, so calling writeToParcel on a new instance writes a DRM count of 0.
     */
    public Map<String, String> drmDetails = new HashMap<>();
    public Restrictions restrictions = new Restrictions();
    /**
     * Boxed so an absent position stays null; it is parcelled with writeValue, which records the
     * type and allows null.
     */
    public Double lastPosition;
    public String assetID;
    public String businessUnit;
    public String customer;
    public URL exposureURL;
    public String sessionToken;

    public StreamDetails() {
    }

    protected StreamDetails(Parcel in) {
        // java.net.URL is Serializable, so both URLs travel as serialized objects, and a null that
        // was written comes back as null.
        this.URL = (URL) in.readSerializable();

        // A count followed by that many key and value string pairs; with two entries the parcel
        // holds 2, key, value, key, value.
        int drmDetailCount = in.readInt();
        this.drmDetails = new HashMap<>(drmDetailCount);
        for (int i = 0; i < drmDetailCount; ++i) {
            String key = in.readString();
            String value = in.readString();
            this.drmDetails.put(key, value);
        }

        // Overwrites the default Restrictions with whatever was parcelled, which is null if null
        // was written.
        this.restrictions = in.readParcelable(Restrictions.class.getClassLoader());
        // readValue returns the boxed Double, or null when null was written.
        this.lastPosition = (Double) in.readValue(Double.class.getClassLoader());
        this.assetID = in.readString();
        this.businessUnit = in.readString();
        this.customer = in.readString();
        this.exposureURL = (URL) in.readSerializable();
        this.sessionToken = in.readString();
    }

    public String getAssetID() {
        return assetID;
    }

    public String getBusinessUnit() {
        return businessUnit;
    }

    public String getCustomer() {
        return customer;
    }

    public Map<String, String> getDrmDetails() {
        return drmDetails;
    }

    public URL getExposureURL() {
        return exposureURL;
    }

    public Double getLastPosition() {
        return lastPosition;
    }

    public Restrictions getRestrictions() {
        return restrictions;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public URL getURL() {
        return URL;
    }

    public void setAssetID(String assetID) {
        this.assetID = assetID;
    }

    public void setBusinessUnit(String businessUnit) {
        this.businessUnit = businessUnit;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setDrmDetails(Map<String, String> drmDetails) {
        this.drmDetails = drmDetails;
    }

    public void setExposureURL(URL exposureURL) {
        this.exposureURL = exposureURL;
    }

    public void setLastPosition(Double lastPosition) {
        this.lastPosition = lastPosition;
    }

    public void setRestrictions(Restrictions restrictions) {
        this.restrictions = restrictions;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setURL(URL URL) {
        this.URL = URL;
    }

    @Override
    public String toString() {
        return "StreamDetails{" +
                "URL=" + URL +
                ", drmDetails=" + drmDetails +
                ", restrictions=" + restrictions +
                ", lastPosition=" + lastPosition +
                ", assetID='" + assetID + '\'' +
                ", businessUnit='" + businessUnit + '\'' +
                ", customer='" + customer + '\'' +
                ", exposureURL=" + exposureURL +
                ", sessionToken='" + sessionToken + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StreamDetails details = (StreamDetails) o;
        // Equal only when all nine fields match through Objects.equals, so nulls equal nulls and
        // the DRM map compares by its entries.
        return Objects.equals(URL, details.URL) && Objects.equals(drmDetails, details.drmDetails) && Objects.equals(restrictions, details.restrictions) && Objects.equals(lastPosition, details.lastPosition) && Objects.equals(assetID, details.assetID) && Objects.equals(businessUnit, details.businessUnit) && Objects.equals(customer, details.customer) && Objects.equals(exposureURL, details.exposureURL) && Objects.equals(sessionToken, details.sessionToken);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals uses.
        return Objects.hash(URL, drmDetails, restrictions, lastPosition, assetID, businessUnit, customer, exposureURL, sessionToken);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.URL);

        // drmDetails must be non-null here because its size is written before the entries.
        dest.writeInt(this.drmDetails.size());
        for (Map.Entry<String, String> entry : this.drmDetails.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }

        // From here the order must match the Parcel constructor: restrictions, lastPosition, three
        // strings, exposure URL, session token.
        dest.writeParcelable(this.restrictions, flags);
        dest.writeValue(this.lastPosition);
        dest.writeString(this.assetID);
        dest.writeString(this.businessUnit);
        dest.writeString(this.customer);
        dest.writeSerializable(this.exposureURL);
        dest.writeString(this.sessionToken);
    }

    public static final Creator<StreamDetails> CREATOR = new Creator<StreamDetails>() {
        @Override
        public StreamDetails createFromParcel(Parcel in) {
            return new StreamDetails(in);
        }

        @Override
        public StreamDetails[] newArray(int size) {
            return new StreamDetails[size];
        }
    };
}
