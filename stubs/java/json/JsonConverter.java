// Library alias: com.google.gson.Gson under the name json.JsonConverter.
package json;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

/** Gson under a readable name. */
public class JsonConverter {
    private static final Gson GSON = new Gson();

    public <T> T fromJson(String json, TypeToken<T> typeOfT) {
        try {
            return GSON.fromJson(json, typeOfT);
        } catch (JsonSyntaxException e) {
            throw new JsonFormatException(e);
        }
    }
}
