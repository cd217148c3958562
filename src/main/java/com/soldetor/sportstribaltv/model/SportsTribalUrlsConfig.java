/*
 * Holds four link strings (help, terms and conditions, privacy, keep-me-informed) and moves them
 * through Android parcels as plain strings. The parcel constructor reads the strings in the
 * sequence writeToParcel writes them, so adding or reordering a field means editing both methods.
 * equals and hashCode use all four strings, with null-tolerant comparison.
 */
package com.soldetor.sportstribaltv.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class SportsTribalUrlsConfig implements Parcelable {
    /**
     * Any of these may be null; writeString and readString carry a null through a parcel
     * unchanged.
     */
    private String helpUrl;
    private String termsAndConditionsUrl;
    private String privacyUrl;
    private String keepMeInformedUrl;

    /**
     * Reads help, terms, privacy and keep-me-informed in that order; a parcel written in any other
     * order shifts every value into the wrong field.
     */
    protected SportsTribalUrlsConfig(Parcel in) {
        helpUrl = in.readString();
        termsAndConditionsUrl = in.readString();
        privacyUrl = in.readString();
        keepMeInformedUrl = in.readString();
    }

    /**
     * readParcelable in SportsTribalConfig finds this CREATOR to rebuild each nested URL set.
     */
    public static final Creator<SportsTribalUrlsConfig> CREATOR = new Creator<SportsTribalUrlsConfig>() {
        @Override
        public SportsTribalUrlsConfig createFromParcel(Parcel in) {
            return new SportsTribalUrlsConfig(in);
        }

        @Override
        public SportsTribalUrlsConfig[] newArray(int size) {
            return new SportsTribalUrlsConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check keeps subclass instances from ever equalling a base instance.
        if (o == null || getClass() != o.getClass()) return false;
        SportsTribalUrlsConfig that = (SportsTribalUrlsConfig) o;
        return Objects.equals(helpUrl, that.helpUrl) &&
                Objects.equals(termsAndConditionsUrl, that.termsAndConditionsUrl) &&
                Objects.equals(privacyUrl, that.privacyUrl) &&
                Objects.equals(keepMeInformedUrl, that.keepMeInformedUrl);
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public String getKeepMeInformedUrl() {
        return keepMeInformedUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getTermsAndConditionsUrl() {
        return termsAndConditionsUrl;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals so equal instances hash alike; an instance with all four
        // strings null still hashes without error.
        return Objects.hash(helpUrl, termsAndConditionsUrl, privacyUrl, keepMeInformedUrl);
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public void setKeepMeInformedUrl(String keepMeInformedUrl) {
        this.keepMeInformedUrl = keepMeInformedUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setTermsAndConditionsUrl(String termsAndConditionsUrl) {
        this.termsAndConditionsUrl = termsAndConditionsUrl;
    }

    @Override
    public String toString() {
        // Each value is wrapped in quotes, so a null field prints as 'null' inside them.
        return "SportsTribalUrlsConfig{" +
                "helpUrl='" + helpUrl + '\'' +
                ", termsAndConditionsUrl='" + termsAndConditionsUrl + '\'' +
                ", privacyUrl='" + privacyUrl + '\'' +
                ", keepMeInformedUrl='" + keepMeInformedUrl + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same sequence the parcel constructor reads.
        dest.writeString(helpUrl);
        dest.writeString(termsAndConditionsUrl);
        dest.writeString(privacyUrl);
        dest.writeString(keepMeInformedUrl);
    }
}
