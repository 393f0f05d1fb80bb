// Compile stand-in for library-internal code (Glide.RequestOptionsFactory: build).
package com.bumptech.glide;

public interface b_2 {
    Object build();
}
