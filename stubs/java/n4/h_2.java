// Compile stand-in for library-internal code (Glide Options).
package n4;

public class h_2 {
}
