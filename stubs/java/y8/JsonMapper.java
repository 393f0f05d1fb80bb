// Library alias: com.google.gson.Gson under the name y8.JsonMapper.
package y8;

import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/** Gson under a readable name. */
public class JsonMapper {
    public <T> T fromJson(String json, Type typeOfT) {
        try {
            return l_2.GSON.fromJson(json, typeOfT);
        } catch (JsonSyntaxException e) {
            throw new JsonFormatException(e);
        }
    }
}
