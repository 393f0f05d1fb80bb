// Library alias: com.google.gson.JsonSyntaxException (a final class) under the name json.JsonFormatException; thrown in its place.
package json;

import com.google.gson.JsonParseException;

/** Malformed JSON. */
public class JsonFormatException extends JsonParseException {
    public JsonFormatException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
