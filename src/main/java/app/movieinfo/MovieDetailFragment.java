/*
 * Shows one movie's details and runs its three buttons: toggling the favourite mark, opening the
 * trailer player and starting playback. onViewCreated reads the movie id from the activity's
 * intent, observes the activity-scoped movie info and starts a background load when no info is
 * cached yet. onClick reads that same LiveData, so trailer and play do nothing until the info has
 * arrived. The favourite button works without the info, reading and writing the settings rows
 * synchronously on the main thread.
 */
package app.movieinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.detail.TaggedHolder;
import app.ui2.DeferredActionRunnable;

import com.evdenix.app.R;
import com.evdenix.app.data.model.MovieInfoResponse;
import com.evdenix.app.ui.movie_info.MovieInfoViewModel;
import com.evdenix.app.ui.vod_exo.VodActivity;
import com.evdenix.app.ui.youtube.YouTubePlayerActivity;
import com.evdenix.app.utils.NativeConfig;

/**
 * Details of one movie with favourite, trailer and play buttons; playback resumes where the
 * movie was left.
 */
public class MovieDetailFragment extends Fragment implements View.OnClickListener {
    /**
     * Scoped to the hosting activity, so info that has already been loaded survives the fragment
     * being recreated.
     */
    public MovieInfoViewModel viewModel;
    /**
     * Null when the intent carries no id; in that case nothing is observed or loaded.
     */
    public String movieId;
    public Button favButton;
    public Button trailerButton;
    public Button playButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_movie_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(MovieInfoViewModel.class);
        favButton = (Button) view.findViewById(R.id.md_fav_btn);
        trailerButton = (Button) view.findViewById(R.id.md_trailer_btn);
        playButton = (Button) view.findViewById(R.id.md_play_btn);
        favButton.setOnClickListener(this);
        trailerButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        // The buttons are wired before this check; with no id the method returns without
        // observing, loading or moving the focus.
        movieId = requireActivity().getIntent().getStringExtra("id");
        if (movieId == null) {
            return;
        }
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is added again on the next onViewCreated.
        viewModel.movieInfoData.observe(getViewLifecycleOwner(), new TaggedHolder(this, view, movieId, 0));
        // A value already present in the shared view model, such as one kept across a rotation,
        // means only the loading flag has to be cleared.
        if (viewModel.movieInfoData.getValue() == null) {
            viewModel.setLoading(true);
            // The load runs on a plain new thread rather than through the Rx schedulers.
            new Thread(new DeferredActionRunnable(viewModel, 3, movieId)).start();
        } else {
            viewModel.setLoading(false);
        }
        // Play takes the initial focus for key navigation.
        playButton.requestFocus();
    }

    @Override
    public void onClick(View view) {
        // Read up front because trailer and play need it, while the favourite branch does not.
        MovieInfoResponse info = (MovieInfoResponse) viewModel.movieInfoData.getValue();
        if (view == favButton) {
            // The current state picks the action that is written: a favourite gets
            // item_action_false and any other movie gets item_action_true. This query runs on the
            // main thread, which AppDatabase allows.
            boolean favourite = viewModel.repository.dao.isFavoriteMovie(movieId);
            viewModel.lockItem(movieId, "item_group_movie_stream", "item_type_favourite", favourite ? "item_action_false" : "item_action_true");
            // The label shows the next action: add_fav after a removal, remove_fav after an
            // addition.
            favButton.setText(getString(favourite ? R.string.add_fav : R.string.remove_fav));
        } else if (info == null) {
            return;
        } else if (view == trailerButton) {
            Intent intent = new Intent(requireContext(), YouTubePlayerActivity.class);
            intent.putExtra("trailer_link", info.getTrailer());
            startActivity(intent);
        } else {
            // Any other clicked view is treated as play. Missing movieData leaves the extension
            // null for the URL builder and the category id null in the intent.
            String extension = info.movieData != null ? info.movieData.containerExtension : null;
            Intent intent = new Intent(requireContext(), VodActivity.class);
            intent.putExtra("url", NativeConfig.getInstance().nativeBuildMovieStreamUrl(movieId, extension));
            intent.putExtra("id", movieId);
            intent.putExtra("type", "item_group_movie_stream");
            intent.putExtra("category_id", info.movieData != null ? info.movieData.categoryId : null);
            intent.putExtra("title", info.getTitle());
            intent.putExtra("icon", info.getIcon());
            // Falls back to the icon when the backdrop list is null or empty; otherwise the first
            // entry is used.
            intent.putExtra("backdrop", info.getBackdrop() != null && !info.getBackdrop().isEmpty() ? (String) info.getBackdrop().get(0) : info.getIcon());
            intent.putExtra("rating", info.getRating());
            intent.putExtra("genre", info.getGenre());
            // The stored watch position lets VodActivity resume; it is read synchronously on the
            // main thread.
            intent.putExtra("position", viewModel.repository.dao.getWatchPosition(movieId, "item_group_movie_stream").longValue());
            startActivity(intent);
        }
    }
}
