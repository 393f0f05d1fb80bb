// Compile stand-in for library-internal code (Google measurement consent status enum).
package i6;

public enum z1_2 {
    UNINITIALIZED
}
