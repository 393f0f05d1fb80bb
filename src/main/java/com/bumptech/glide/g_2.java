package com.bumptech.glide;

/**
 * Type kept under this name for the reflection accessors.
 */
public final class g_2 {
    private g_2() {
    }
}
