// Compile stand-in for library-internal code (kotlin.coroutines.ContinuationInterceptor and its Key).
package corecontext;

public final class InterceptorElement {
    public static final Object KEY = new Object();

    private InterceptorElement() {
    }
}
