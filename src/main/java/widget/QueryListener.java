package widget;

/**
 * Search of the live screen: a query, or an empty one to show the open category again.
 */
public interface QueryListener {
    /**
     * Implementations must handle an empty query as well as text.
     */
    boolean onSearch(String query);
}
