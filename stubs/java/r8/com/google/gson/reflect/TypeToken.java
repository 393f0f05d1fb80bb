// Compile stand-in for library-internal code: the R8-renamed internals of com.google.gson.reflect.TypeToken that
// merged branches read (a = rawType, b = type).
package r8.com.google.gson.reflect;

import java.lang.reflect.Type;

/** Raw type and type of a type token, under their R8 names. */
public final class TypeToken<T> {
    public Class<? super T> a;
    public Type b;

    private TypeToken() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
