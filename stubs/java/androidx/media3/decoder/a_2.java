// Compile stand-in for library-internal code (the D8/R8 backport of ExecutorService.close, c).
package androidx.media3.decoder;

import java.util.concurrent.ExecutorService;

public final class a_2 {
    private a_2() {
    }

    public static void c(ExecutorService executor) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
