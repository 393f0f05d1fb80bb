// Compile stand-in for library-internal code (Glide FactoryPools.Factory).
package k5;

public interface a_2 {
    Object f();
}
