// Compile stand-in for library-internal code (Glide Resource).
package p4;

public interface z_2 {
    Object get();
}
