// Compile stand-in for library-internal code (dagger.android AndroidInjector.Factory).
package t3;

public interface b_2 {
    void b(Object instance);

    b5.a_2 a();
}
