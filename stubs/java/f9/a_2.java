// Library alias: com.google.gson.stream.JsonReader under its short name f9.a_2 (p0 = peek as JsonToken ordinal + 1,
// l0 = nextNull, n0 = nextString); reader errors pass through unchanged.
package f9;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/** A JsonReader seen through its short-named members. */
public class a_2 {
    private final JsonReader reader;

    public a_2(JsonReader reader) {
        this.reader = reader;
    }

    public int p0() {
        try {
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw a_2.<RuntimeException>rethrow(e);
        }
    }

    public void l0() {
        try {
            reader.nextNull();
        } catch (IOException e) {
            throw a_2.<RuntimeException>rethrow(e);
        }
    }

    public String n0() {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw a_2.<RuntimeException>rethrow(e);
        }
    }

    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
