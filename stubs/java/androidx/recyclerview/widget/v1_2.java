// Compile stand-in for library-internal code (androidx.collection LruCache in leanback's ViewsStateBundle:
// n = remove).
package androidx.recyclerview.widget;

public class v1_2 {
    public Object n(Object key) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
