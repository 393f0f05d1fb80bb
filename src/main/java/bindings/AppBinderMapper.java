/*
 * Chooses the binding object for an inflated layout by its id. activity_home, activity_series,
 * continue watching, favourite and settings get their own binding classes, and the other listed
 * layouts share the plain ScreenBinding. Any layout not listed, and any multi-root inflation, gets
 * null. Tag lookup always returns 0, and only variable id 1 has a name.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdenix.app.R;

import databinding.ActivityHomeBinding;

/**
 * The binding class of each of the app's bound layouts (activity layouts and the layouts of
 * injected fragments); one line per layout.
 */
public class AppBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_intro) {
            return new ScreenBinding(view);
        } else if (layoutId == R.layout.activity_home) {
            return new ActivityHomeBinding(view);
        } else if (layoutId == R.layout.activity_movies || layoutId == R.layout.activity_movie_info
                || layoutId == R.layout.activity_live) {
            // The movies, movie info and live screens bind nothing beyond the view model variable,
            // so they find their views themselves.
            return new ScreenBinding(view);
        } else if (layoutId == R.layout.activity_series) {
            return new databinding.SeriesBinding(view);
        } else if (layoutId == R.layout.activity_continue_watching) {
            return new databinding.ActivityContinueWatchingBinding(view);
        } else if (layoutId == R.layout.activity_favourite) {
            return new databinding.ActivityFavouriteBinding(view);
        } else if (layoutId == R.layout.activity_series_info || layoutId == R.layout.activity_vod
                || layoutId == R.layout.activity_youtube) {
            return new ScreenBinding(view);
        } else if (layoutId == R.layout.activity_settings) {
            return new SettingsActivityBinding(view);
        } else if (layoutId == R.layout.fragment_settings_tv || layoutId == R.layout.fragment_settings_mobile) {
            return new ScreenBinding(view);
        }
        // An unlisted layout id gets no binding from this mapper.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 1 has a name, which matches ScreenBinding.setVariable accepting variable 1
        // alone.
        return id == 1 ? "viewModel" : null;
    }
}
