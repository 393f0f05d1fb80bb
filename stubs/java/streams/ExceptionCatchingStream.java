// Compile stand-in for library-internal code (Glide ExceptionPassthroughInputStream).
package streams;

import java.io.IOException;

public class ExceptionCatchingStream {
    public IOException exception;
}
