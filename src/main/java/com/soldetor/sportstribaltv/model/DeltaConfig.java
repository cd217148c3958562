/*
 * Holds four configuration strings, the help, terms and privacy URLs and a Chromecast ID. It
 * provides getters and setters, Parcel support, and value-based equals and hashCode over all four
 * fields.
 */
package com.soldetor.sportstribaltv.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class DeltaConfig implements Parcelable {

    public String helpUrl;
    public String chromecastID;
    public String termsAndConditionsUrl;
    public String privacyUrl;

    public DeltaConfig(){}

    /**
     * The Parcel constructor and writeToParcel handle all four fields in the same order, and they
     * must stay in step.
     */
    protected DeltaConfig(Parcel in) {
        helpUrl = in.readString();
        chromecastID = in.readString();
        termsAndConditionsUrl = in.readString();
        privacyUrl = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild instances, and it delegates
     * to the Parcel constructor.
     */
    public static final Creator<DeltaConfig> CREATOR = new Creator<DeltaConfig>() {
        @Override
        public DeltaConfig createFromParcel(Parcel in) {
            return new DeltaConfig(in);
        }

        @Override
        public DeltaConfig[] newArray(int size) {
            return new DeltaConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order: help URL, Chromecast ID,
        // terms URL, privacy URL. writeString accepts null, so unset fields round-trip as null.
        dest.writeString(helpUrl);
        dest.writeString(chromecastID);
        dest.writeString(termsAndConditionsUrl);
        dest.writeString(privacyUrl);
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public String getChromecastID() {
        return chromecastID;
    }

    public void setChromecastID(String chromecastID) {
        this.chromecastID = chromecastID;
    }

    public String getTermsAndConditionsUrl() {
        return termsAndConditionsUrl;
    }

    public void setTermsAndConditionsUrl(String termsAndConditionsUrl) {
        this.termsAndConditionsUrl = termsAndConditionsUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    @Override
    public String toString() {
        // Each field is wrapped in quotes, so a null field prints as 'null'.
        return "DeltaConfig{" +
                "helpUrl='" + helpUrl + '\'' +
                ", chromecastID='" + chromecastID + '\'' +
                ", termsAndConditionsUrl='" + termsAndConditionsUrl + '\'' +
                ", privacyUrl='" + privacyUrl + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requiring the exact same class means a subclass instance never equals a DeltaConfig;
        // Objects.equals lets null fields match each other.
        if (o == null || getClass() != o.getClass()) return false;
        DeltaConfig that = (DeltaConfig) o;
        return Objects.equals(helpUrl, that.helpUrl) && Objects.equals(chromecastID, that.chromecastID) && Objects.equals(termsAndConditionsUrl, that.termsAndConditionsUrl) && Objects.equals(privacyUrl, that.privacyUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects get equal hash codes.
        return Objects.hash(helpUrl, chromecastID, termsAndConditionsUrl, privacyUrl);
    }
}
