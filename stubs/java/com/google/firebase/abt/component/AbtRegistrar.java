// Compile stand-in for library-internal code (firebase-abt AbtRegistrar, not served here; a = its component-factory lambda).
package com.google.firebase.abt.component;

import androidx.leanback.widget.a1_2;

public class AbtRegistrar {
    public static Object a(a1_2 container) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
