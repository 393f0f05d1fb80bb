package app.injection;

/**
 * Implemented by the application that hands every activity its members before creation.
 */
public interface ActivityInjectorOwner {
}
