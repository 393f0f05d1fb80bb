// Compile stand-in for library-internal code (Glide Poolable key; recycle = offer).
package pool;

public interface PoolKey {
    void recycle();
}
