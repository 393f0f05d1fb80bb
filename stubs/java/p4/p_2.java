// Compile stand-in for library-internal code (Glide EngineJob).
package p4;

import p3.i_2;
import s4.d_2;

public class p_2 {
    /**
     * Always throws here, while Glide's EngineJob keeps these executors, listeners and pool.
     */
    public p_2(d_2 diskCacheExecutor, d_2 sourceExecutor, d_2 sourceUnlimitedExecutor, d_2 animationExecutor,
            l_2 engineJobListener, l_2 resourceListener, i_2 pool) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
