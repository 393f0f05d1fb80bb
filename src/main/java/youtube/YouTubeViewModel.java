package youtube;

import app.repository.ContentRepository;
import app.rx.SchedulerProvider;
import app.ui.ItemLockViewModel;

/**
 * View model of the trailer screen; the trailer comes from the activity's "trailer_link" extra.
 */
public class YouTubeViewModel extends ItemLockViewModel {
    /**
     * Holds no state of its own; only the base receives the repository and scheduler.
     */
    public YouTubeViewModel(ContentRepository repository, SchedulerProvider scheduler) {
        super(repository, scheduler);
    }
}
