// Library alias: com.google.gson.JsonArray under its short name y8.m_2 (s = elements).
package y8;

import com.google.gson.JsonElement;

import java.util.ArrayList;

/** A JSON array. */
public final class m_2 extends n_2 {
    public final ArrayList<n_2> s = new ArrayList<>();

    m_2(JsonElement element) {
        super(element);
    }
}
