/*
 * Gives each screen the one view-model factory of the application by setting a field on the new
 * activity or fragment. bindings builds the class-to-injector map once, and get hands out a
 * wrapper whose a() returns this injector. b then casts the target according to kind and assigns
 * the field. Both settings fragment classes share kind 12, which falls through to the default
 * branch, and SettingsActivity additionally receives the application's injector so its fragments
 * resolve through this same map.
 */
package app.injection;

import app.delegate.TaggedDispatcher;
import app.ui.BaseActivity;

import com.evdenix.app.QuickPlayerApp;

import com.evdenix.app.ui.continue_watching.ContinueWatchingActivity;
import com.evdenix.app.ui.favourite.FavouriteActivity;
import com.evdenix.app.ui.home.HomeActivity;
import com.evdenix.app.ui.intro.IntroActivity;
import com.evdenix.app.ui.live.LiveActivity;
import com.evdenix.app.ui.movie_info.MovieInfoActivity;
import com.evdenix.app.ui.movies.MoviesActivity;
import com.evdenix.app.ui.series.SeriesActivity;
import com.evdenix.app.ui.series_info.SeriesInfoActivity;
import com.evdenix.app.ui.settings.SettingsActivity;
import com.evdenix.app.ui.vod_exo.VodActivity;
import com.evdenix.app.ui.youtube.YouTubePlayerActivity;

import java.util.HashMap;

import preferences.SettingsMobileFragment;
import preferences.SettingsTvFragment;

import settings.SettingsFragment;

import viewmodel.ViewModelFactory;

/**
 * Injector of one activity or fragment class; kind picks the class. It is also the provider of its
 * injector factory, so the application's injector ({@link TaggedDispatcher#b(Object)}) looks each
 * class up in {@link #bindings}, builds the injector through the factory and injects.
 */
public final class ScreenInjector implements na.a_2, b5.a_2 {
    /**
     * Chooses the cast and field in b: values 0 to 11 are activities, and any other value is
     * treated as a SettingsFragment.
     */
    public final int kind;
    /**
     * The same factory is passed to every injector in one map, so all screens share one factory
     * instance.
     */
    public final ViewModelFactory factory;

    public ScreenInjector(int kind, ViewModelFactory factory) {
        this.kind = kind;
        this.factory = factory;
    }

    /**
     * QuickPlayerApp builds this map in onCreate. A class missing from the map gets no injector
     * here, and the two settings fragment classes map to the same kind 12.
     */
    public static HashMap<Class<?>, ScreenInjector> bindings(ViewModelFactory factory) {
        HashMap<Class<?>, ScreenInjector> map = new HashMap<>();
        map.put(IntroActivity.class, new ScreenInjector(0, factory));
        map.put(HomeActivity.class, new ScreenInjector(1, factory));
        map.put(LiveActivity.class, new ScreenInjector(2, factory));
        map.put(MoviesActivity.class, new ScreenInjector(3, factory));
        map.put(MovieInfoActivity.class, new ScreenInjector(4, factory));
        map.put(SeriesActivity.class, new ScreenInjector(5, factory));
        map.put(SeriesInfoActivity.class, new ScreenInjector(6, factory));
        map.put(FavouriteActivity.class, new ScreenInjector(7, factory));
        map.put(ContinueWatchingActivity.class, new ScreenInjector(8, factory));
        map.put(SettingsActivity.class, new ScreenInjector(9, factory));
        map.put(VodActivity.class, new ScreenInjector(10, factory));
        map.put(YouTubePlayerActivity.class, new ScreenInjector(11, factory));
        map.put(SettingsTvFragment.class, new ScreenInjector(12, factory));
        map.put(SettingsMobileFragment.class, new ScreenInjector(12, factory));
        return map;
    }

    /** The injector factory: the instance to inject needs no seeding, building gives this injector. */
    @Override
    public Object get() {
        // Each call returns a fresh wrapper that keeps no state beyond a reference to the
        // enclosing injector.
        return new t3.b_2() {
            @Override
            public void b(Object instance) {
            }

            @Override
            public b5.a_2 a() {
                // Building always yields this same object, which already carries its kind and
                // factory.
                return ScreenInjector.this;
            }
        };
    }

    @Override
    public void b(Object target) {
        // The cast in each case must match the target's real class; a kind bound to the wrong
        // class throws ClassCastException.
        switch (kind) {
            case 0: ((IntroActivity) target).viewModelFactory = factory; break;
            case 1: ((HomeActivity) target).viewModelFactory = factory; break;
            case 2: ((LiveActivity) target).viewModelFactory = factory; break;
            case 3: ((MoviesActivity) target).viewModelFactory = factory; break;
            case 4: ((MovieInfoActivity) target).viewModelFactory = factory; break;
            case 5: ((SeriesActivity) target).viewModelFactory = factory; break;
            // SeriesInfoActivity, SettingsActivity, VodActivity and YouTubePlayerActivity keep the
            // factory in a field named factory instead of viewModelFactory.
            case 6: ((SeriesInfoActivity) target).factory = factory; break;
            case 7: ((FavouriteActivity) target).viewModelFactory = factory; break;
            case 8: ((ContinueWatchingActivity) target).viewModelFactory = factory; break;
            // SettingsActivity also receives the application's activity injector as its fragment
            // injector, so its settings fragments are injected through this same map;
            // getApplication() must be a QuickPlayerApp or the cast throws.
            case 9:
                ((SettingsActivity) target).factory = factory;
                ((SettingsActivity) target).fragmentInjector = ((QuickPlayerApp) ((SettingsActivity) target).getApplication()).activityInjector;
                break;
            case 10: ((VodActivity) target).factory = factory; break;
            case 11: ((YouTubePlayerActivity) target).factory = factory; break;
            // Fragments return here, so the BaseActivity cast after the switch runs only for kinds
            // 0 to 11.
            default: ((SettingsFragment) target).viewModelFactory = factory; return;
        }
        // Fragments that share their activity's view model ask the activity's default factory.
        ((BaseActivity) target).defaultViewModelFactory = factory;
    }
}
