package modules;

/**
 * The module whose provider methods the dependency graph uses; it holds no state.
 */
public final class ProviderModule {
}
