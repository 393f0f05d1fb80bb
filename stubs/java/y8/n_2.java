// Library alias: com.google.gson.JsonElement under its short name y8.n_2 (a = getAsJsonArray, b = getAsJsonObject,
// c = getAsString). The tree reads Gson's private members (JsonObject.members, JsonArray.elements) as fields, so
// the parsed tree is held in these classes, each keeping the Gson element it was made from.
package y8;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/** A JSON value. */
public abstract class n_2 {
    final JsonElement element;

    n_2(JsonElement element) {
        this.element = element;
    }

    /** The tree of the given Gson element. */
    public static n_2 wrap(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return p_2.INSTANCE;
        }
        if (element.isJsonObject()) {
            q_2 object = new q_2(element);
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                object.s.put(entry.getKey(), wrap(entry.getValue()));
            }
            return object;
        }
        if (element.isJsonArray()) {
            m_2 array = new m_2(element);
            for (JsonElement item : (JsonArray) element) {
                array.s.add(wrap(item));
            }
            return array;
        }
        return new r_2(element);
    }

    public m_2 a() {
        if (this instanceof m_2) {
            return (m_2) this;
        }
        throw new IllegalStateException("Not a JSON Array: " + this);
    }

    public q_2 b() {
        if (this instanceof q_2) {
            return (q_2) this;
        }
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    public String c() {
        return element.getAsString();
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
