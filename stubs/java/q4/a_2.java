// Compile stand-in for library-internal code (Glide BitmapPool).
package q4;

public interface a_2 {
}
