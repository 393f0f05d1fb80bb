// Compile stand-in for library-internal code (androidx.core graphics Insets).
package graphics;

public final class EdgeInsets {
    private EdgeInsets() {
    }
}
