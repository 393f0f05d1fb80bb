// Library alias: com.google.gson.JsonSyntaxException (a final class) under the name y8.JsonFormatException; thrown in its place.
package y8;

import com.google.gson.JsonParseException;

/** Malformed JSON. */
public class JsonFormatException extends JsonParseException {
    public JsonFormatException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
