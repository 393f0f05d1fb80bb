package repository;

/**
 * The repository as the dependency graph provides it; {@link app.repository.ContentRepository} is
 * the one implementation.
 */
public interface AppRepository {
}
