// Compile stand-in for library-internal code (an interface implemented by a merged library class; its members could
// not be tied to any method).
package androidx.leanback.widget;

public interface m0_2 {
}
