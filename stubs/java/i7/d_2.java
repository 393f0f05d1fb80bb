// Compile stand-in for library-internal code (Material shape CornerSize).
package i7;

public interface d_2 {
}
