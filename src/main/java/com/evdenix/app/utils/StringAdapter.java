package com.evdenix.app.utils;

import com.google.gson.stream.JsonWriter;

import f9.a_2;

import java.io.IOException;

import y8.z_2;

/**
 * Gson type adapter that reads strings and turns JSON nulls into "".
 */
public class StringAdapter extends z_2 {
    @Override
    public final Object b(a_2 in) {
        // Reads a JSON null (token 9) as an empty string
        if (in.p0() == 9) {
            in.l0();
            return "";
        }
        // Reads the next value as a string.
        return in.n0();
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // Writes the string, and "" for null, so a written value reads back the same.
        out.value(value == null ? "" : (String) value);
    }
}
