// Compile stand-in for library-internal code (Gson internal.reflect.ReflectionHelper).
package reflection;

import java.lang.reflect.Constructor;

import com.bumptech.glide.g_2;

public final class ReflectionUtils {
    public static g_2 accessor;

    private ReflectionUtils() {
    }

    /**
     * This throws instead of returning the constructor description.
     */
    public static String describe(Constructor constructor) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
