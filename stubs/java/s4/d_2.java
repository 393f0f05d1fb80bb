// Compile stand-in for library-internal code (Glide GlideExecutor).
package s4;

public class d_2 {
}
