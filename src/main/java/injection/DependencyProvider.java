package injection;

/**
 * Supplies a dependency that another provider builds on.
 */
public interface DependencyProvider {
    /**
     * Returns the dependency; callers cast it to the type they need.
     */
    Object get();
}
