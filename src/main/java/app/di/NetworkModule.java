/*
 * Supplies a Gson that handles ZonedDateTime through EpochToDateTimeAdapter, and a StringSupplier
 * fixed to one given string.
 */
package app.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.soldetor.generic.gson.adapter.EpochToDateTimeAdapter;

import org.threeten.bp.ZonedDateTime;

import app.remote.StringSupplier;

public abstract class NetworkModule {

    static StringSupplier staticKey(String key) {
        // The lambda captures key, so the supplier returns that same value, null included, on
        // every call.
        return () -> key;
    }

    static Gson provideGsonBuilder() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(ZonedDateTime.class, new EpochToDateTimeAdapter());
        return builder.create();
    }
}
