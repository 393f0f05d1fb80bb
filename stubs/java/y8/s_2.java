// Library alias: com.google.gson.JsonSyntaxException (a final class) under its short name y8.s_2; thrown in its place.
package y8;

import com.google.gson.JsonParseException;

/** Malformed JSON. */
public class s_2 extends JsonParseException {
    public s_2(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
