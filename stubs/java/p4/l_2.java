// Compile stand-in for library-internal code (Glide EngineJobListener).
package p4;

public interface l_2 {
}
