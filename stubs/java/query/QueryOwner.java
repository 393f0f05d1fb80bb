// Stands in for the part of Room's invalidation tracker that the generated onOpen step reaches
// (its configuration and its lock object).
package query;

public final class QueryOwner {
    public final QueryConfig config = new QueryConfig();
    public final Object lockObject = new Object();
}
