// Library alias: com.google.gson.JsonObject under its short name y8.q_2 (s = members, d = get).
package y8;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;

/** A JSON object. */
public final class q_2 extends n_2 {
    public final LinkedHashMap<String, n_2> s = new LinkedHashMap<>();

    q_2(JsonElement element) {
        super(element);
    }

    public n_2 d(String name) {
        return s.get(name);
    }
}
