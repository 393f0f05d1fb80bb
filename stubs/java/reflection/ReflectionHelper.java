// Compile stand-in for library-internal code (Gson internal.reflect.ReflectionHelper).
package reflection;

import java.lang.reflect.Constructor;

import com.bumptech.glide.g_2;

public final class ReflectionHelper {
    public static g_2 accessor;

    private ReflectionHelper() {
    }

    /**
     * This throws, where Gson's helper returns a readable constructor signature.
     */
    public static String describeConstructor(Constructor constructor) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static String troubleshootingNote(Exception e) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
