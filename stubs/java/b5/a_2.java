// Compile stand-in for library-internal code (dagger.android AndroidInjector).
package b5;

public interface a_2 {
    void b(Object instance);
}
