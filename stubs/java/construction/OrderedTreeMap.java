// Compile stand-in for library-internal code (Gson LinkedTreeMap).
package construction;

public final class OrderedTreeMap {
    private OrderedTreeMap() {
    }
}
