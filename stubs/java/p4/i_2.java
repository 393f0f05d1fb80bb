// Compile stand-in for library-internal code (Glide DecodeJob).
package p4;

public class i_2 {
    public i_2(r5.j diskCacheProvider, Object pool) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
