// Compile stand-in for library-internal code (androidx.fragment FragmentManager.isLoggingEnabled).
package fragments;

public final class FragmentHost {
    private FragmentHost() {
    }

    /**
     * Throws here, unlike FragmentManager.isLoggingEnabled, which returns whether logging is on
     * for that level.
     */
    public static boolean isLoggable(int level) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
