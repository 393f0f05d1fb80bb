// Compile stand-in for library-internal code (Glide pooled reusable object).
package pool;

public class ReusableBuffer {
}
