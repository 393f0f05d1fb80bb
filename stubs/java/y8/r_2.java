// Library alias: com.google.gson.JsonPrimitive under its short name y8.r_2.
package y8;

import com.google.gson.JsonElement;

/** A JSON string, number or boolean. */
public final class r_2 extends n_2 {
    r_2(JsonElement element) {
        super(element);
    }
}
