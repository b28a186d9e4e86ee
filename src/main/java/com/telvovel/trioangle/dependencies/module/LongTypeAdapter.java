package com.telvovel.trioangle.dependencies.module;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Description: This class reads json string values as numbers.
 */
public class LongTypeAdapter extends TypeAdapter<Long> {

    /**
     * This method is used to write a number value.
     */
    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    /**
     * This method is used to convert string to number value.
     */
    @Override
    public Long read(JsonReader in) throws IOException {
        // JSON null and non-numeric strings both give null, and "42" gives 42. Values outside long
        // range fail to parse and also give null.
        Long i = null;
        if (in.peek().equals(JsonToken.NULL)) {
            in.nextNull();
        } else {
            // nextString also accepts a bare number token, so 42 and "42" read the same.
            String stringValue = in.nextString();
            try {
                i = Long.valueOf(stringValue);
            } catch (NumberFormatException e) {
                // not a number: the value stays null
            }
        }
        return i;
    }
}
