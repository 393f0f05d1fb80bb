// Compile stand-in for library-internal code (Glide MultiClassKey).
package keys;

public final class ClassTripleKey {
    public ClassTripleKey(Class first, Class second, Class third) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
