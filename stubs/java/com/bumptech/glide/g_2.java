// Compile stand-in for library-internal code (the type of Gson's reflection accessor that
// reflection.ReflectionUtils and reflection.ReflectionHelper hold).
package com.bumptech.glide;

public final class g_2 {
    private g_2() {
    }
}
