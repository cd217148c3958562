/*
 * Converts between ZonedDateTime and JSON epoch milliseconds for Gson. The write method emits
 * either a number or a JSON null. The read method checks for null before it consumes a long.
 */
package com.soldetor.generic.gson.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import java.io.IOException;

/**
 * Gson adapter for ZonedDateTime as a JSON number of epoch milliseconds. Values are read into the
 * device's default zone; JSON null stays null.
 */
public class EpochToDateTimeAdapter extends TypeAdapter<ZonedDateTime> {

    @Override
    public void write(JsonWriter out, ZonedDateTime value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            // Only the instant is kept, so the value's zone is dropped here and can't be recovered
            // on read.
            out.value(value.toInstant().toEpochMilli());
        }
    }

    @Override
    public ZonedDateTime read(JsonReader in) throws IOException {
        // The token is peeked first because nextLong would throw on a JSON null.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // The instant is rebuilt in the system default zone; for example, 0 reads as the epoch
        // instant shown in that zone.
        return ZonedDateTime.ofInstant(Instant.ofEpochMilli(in.nextLong()), ZoneId.systemDefault());
    }
}
