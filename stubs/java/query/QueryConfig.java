// Stands in for Room's trigger-based invalidation tracker settings: whether the modification log
// is a TEMP table (Room's default) and the lock of its sync state.
package query;

public final class QueryConfig {
    public boolean useTempTables = true;
    public final InvalidationLock invalidationLock = new InvalidationLock();
}
