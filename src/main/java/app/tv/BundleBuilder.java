/*
 * Fluent wrapper that fills an Android Bundle through chained put calls, each returning the same
 * builder.
 */
package app.tv;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class BundleBuilder {

    private final Bundle bundle;

    public BundleBuilder() {
        this.bundle = new Bundle();
    }

    /**
     * Keeps the given Bundle itself, so later puts write into the caller's instance.
     */
    public BundleBuilder(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Returns the wrapped Bundle, which later puts still change.
     */
    public Bundle getBundle() {
        return bundle;
    }

    public BundleBuilder putParcelable(String key, Parcelable value) {
        bundle.putParcelable(key, value);
        return this;
    }

    public BundleBuilder putSerializable(String key, Serializable value) {
        bundle.putSerializable(key, value);
        return this;
    }

    public BundleBuilder putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }
}
