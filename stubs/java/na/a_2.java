// Compile stand-in for library-internal code (javax.inject.Provider).
package na;

public interface a_2 {
    Object get();
}
