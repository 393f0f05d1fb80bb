// Library alias: com.google.gson.Gson (a final class) under its short name y8.l_2 (a = fromJson(String, TypeToken),
// b = fromJson(String, Type)); values typed as y8.n_2 and its subclasses are read into that tree.
package y8;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

/** Gson with the y8 tree types. */
public class l_2 {
    static final Gson GSON = new GsonBuilder().registerTypeHierarchyAdapter(n_2.class, new TypeAdapter<n_2>() {
        @Override
        public void write(JsonWriter out, n_2 value) throws IOException {
            Streams.write(value.element, out);
        }

        @Override
        public n_2 read(JsonReader in) {
            return n_2.wrap(JsonParser.parseReader(in));
        }
    }).create();

    public <T> T a(String json, TypeToken<T> typeOfT) {
        try {
            return GSON.fromJson(json, typeOfT);
        } catch (JsonSyntaxException e) {
            throw new s_2(e);
        }
    }

    public <T> T b(String json, Type typeOfT) {
        try {
            return GSON.fromJson(json, typeOfT);
        } catch (JsonSyntaxException e) {
            throw new s_2(e);
        }
    }
}
