/*
 * Supplies objects on demand, choosing by a fixed switchingId. Id 0 builds a new AppDaoImpl around
 * the AppDatabase obtained from the wrapped provider. Id 1 passes through an AppRepository from
 * the provider. Any other id passes through the provider's value cast to AppDaoImpl.
 */
package dao;

import com.evdenix.app.data.local.db.AppDatabase;

import di.Provider;
import injection.DependencyProvider;
import modules.ProviderModule;
import repository.AppRepository;

public final class ProviderFactory implements Provider {
    public final int switchingId;
    public final DependencyProvider provider;

    public ProviderFactory(DependencyProvider provider) {
        switchingId = 0;
        this.provider = provider;
    }

    /**
     * The module argument is not stored. Only the id and the provider shape later get calls.
     */
    public ProviderFactory(ProviderModule module, DependencyProvider provider, int i) {
        this.switchingId = i;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // The id chosen at construction decides what is built.
        switch (switchingId) {
            case 0:
                return new AppDaoImpl((AppDatabase) provider.get());
            case 1:
                {
                    AppRepository appRepository = (AppRepository) provider.get();
                    // Rejects a null from the wrapped provider at the point of supply rather than
                    // letting it reach the consumer.
                    if (appRepository == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    return appRepository;
                }
            // Taken for every id other than 0 and 1, for example 2 or -1.
            default:
                {
                    AppDaoImpl appDao = (AppDaoImpl) provider.get();
                    if (appDao == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    return appDao;
                }
        }
    }
}
