// Compile stand-in for library-internal code (com.google.android.gms.common.util.Clock).
package clock;

public interface TimeSource {
}
