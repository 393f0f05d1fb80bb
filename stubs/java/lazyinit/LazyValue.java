// Compile stand-in for library-internal code (kotlin SynchronizedLazyImpl).
package lazyinit;

/**
 * Constructor and getValue throw, unlike Kotlin's lazy.
 */
public class LazyValue {
    public volatile Object value;

    public LazyValue(Object initializer) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public Object getValue() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
