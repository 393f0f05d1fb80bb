// Stands in for Room's observed-table state of the invalidation tracker: its lock and the flag that
// asks for the triggers to be synced.
package query;

import java.util.concurrent.locks.ReentrantLock;

public final class InvalidationLock {
    public final ReentrantLock lock = new ReentrantLock();
    public boolean pending;
}
