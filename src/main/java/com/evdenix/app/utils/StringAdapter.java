package com.evdenix.app.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson type adapter that reads strings and turns JSON nulls into "".
 */
public class StringAdapter extends TypeAdapter<Object> {
    @Override
    public final Object read(JsonReader in) throws IOException {
        // Reads a JSON null as an empty string
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return "";
        }
        // Reads the next value as a string.
        return in.nextString();
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // Writes the string, and "" for null, so a written value reads back the same.
        out.value(value == null ? "" : (String) value);
    }
}
