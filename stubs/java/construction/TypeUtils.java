// Compile stand-in for library-internal code (Gson $Gson$Types.getRawType, ReflectionAccessFilterHelper).
package construction;

import java.lang.reflect.Type;
import java.util.List;

public final class TypeUtils {
    private TypeUtils() {
    }

    public static void checkFilters(List filters) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static Class getRawType(Type type) {
        // Always throws; Gson returns the raw class.
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
