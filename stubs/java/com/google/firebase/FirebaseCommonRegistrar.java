// Compile stand-in for library-internal code (firebase-common FirebaseCommonRegistrar, not served here:
// its R8-renamed min-SDK lambda a and value-sanitising helper b).
package com.google.firebase;

import android.content.Context;

public class FirebaseCommonRegistrar {
    public static String a(Context context) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static String b(String installerPackageName) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
