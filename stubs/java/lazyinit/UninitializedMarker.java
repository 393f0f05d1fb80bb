// Compile stand-in for library-internal code (kotlin UNINITIALIZED_VALUE marker object).
package lazyinit;

public final class UninitializedMarker {
    public static final UninitializedMarker INSTANCE = new UninitializedMarker();

    private UninitializedMarker() {
    }
}
