// Compile stand-in for library-internal code (androidx.core.util.Pools.Pool).
package p3;

public interface i_2 {
}
