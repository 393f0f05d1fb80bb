/*
 * Maps each requested view model class to a constructor call and passes every model the same
 * repository and scheduler provider held by this factory. All screens built through one factory
 * therefore share that data layer. Lookup is by exact class identity: a subclass or any class not
 * listed throws IllegalArgumentException instead of falling back to a default construction.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.ContentRepository;
import app.rx.SchedulerProvider;
import app.ui2.ContinueWatchingViewModel;

import com.evdenix.app.ui.home.HomeViewModel;
import com.evdenix.app.ui.intro.IntroViewModel;
import com.evdenix.app.ui.live.LiveViewModel;
import com.evdenix.app.ui.movie_info.MovieInfoViewModel;
import com.evdenix.app.ui.movies.MoviesViewModel;
import com.evdenix.app.ui.series.SeriesViewModel;
import com.evdenix.app.ui.series_info.SeriesInfoViewModel;

import favourites.FavouriteViewModel;

import preferences.SettingsViewModel;

import vod.VodViewModel;

import youtube.YouTubeViewModel;

/**
 * Creates every screen's view model with the shared repository and scheduler provider.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Given once at construction and passed unchanged to each model this factory creates.
     */
    public final ContentRepository repository;
    public final SchedulerProvider schedulerProvider;

    public ViewModelFactory(ContentRepository repository, SchedulerProvider schedulerProvider) {
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModel model;
        // Each == test matches one concrete class only. A new view model needs a branch here, or
        // its creation throws below.
        if (modelClass == IntroViewModel.class) {
            model = new IntroViewModel(repository, schedulerProvider);
        } else if (modelClass == HomeViewModel.class) {
            model = new HomeViewModel(repository, schedulerProvider);
        } else if (modelClass == LiveViewModel.class) {
            model = new LiveViewModel(repository, schedulerProvider);
        } else if (modelClass == MoviesViewModel.class) {
            model = new MoviesViewModel(repository, schedulerProvider);
        } else if (modelClass == MovieInfoViewModel.class) {
            model = new MovieInfoViewModel(repository, schedulerProvider);
        } else if (modelClass == SeriesViewModel.class) {
            model = new SeriesViewModel(repository, schedulerProvider);
        } else if (modelClass == SeriesInfoViewModel.class) {
            model = new SeriesInfoViewModel(repository, schedulerProvider);
        } else if (modelClass == FavouriteViewModel.class) {
            model = new FavouriteViewModel(repository, schedulerProvider);
        } else if (modelClass == ContinueWatchingViewModel.class) {
            model = new ContinueWatchingViewModel(repository, schedulerProvider);
        } else if (modelClass == VodViewModel.class) {
            model = new VodViewModel(repository, schedulerProvider);
        } else if (modelClass == YouTubeViewModel.class) {
            model = new YouTubeViewModel(repository, schedulerProvider);
        } else if (modelClass == SettingsViewModel.class) {
            model = new SettingsViewModel(repository, schedulerProvider);
        } else {
            // Reached for any class without a branch, including subclasses of the listed models.
            throw new IllegalArgumentException("Unknown model class " + modelClass);
        }
        // The unchecked cast holds because every branch builds an instance of exactly the class it
        // compared against.
        return (T) model;
    }
}
