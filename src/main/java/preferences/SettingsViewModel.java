package preferences;

import app.repository.ContentRepository;
import app.rx.SchedulerProvider;
import app.ui.ItemLockViewModel;

/**
 * View model of the settings screen; its pages read and write the account and preferences through
 * the repository.
 */
public class SettingsViewModel extends ItemLockViewModel {
    public SettingsViewModel(ContentRepository repository, SchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
        // Nothing is fetched on creation, so the screen starts in the not-loading state.
        setLoading(false);
    }
}
