/*
 * Shows one series' details and its episodes season by season, for both a phone and a TV layout;
 * those subclasses only supply the view. onViewCreated obtains the activity-scoped
 * SeriesInfoViewModel, wires up the buttons, observes the series info and, if none is cached,
 * loads it on a new thread. loadEpisodes is called from onResume and on season changes; it queries
 * stored data for the series and season on an IO thread and delivers the result on the main
 * thread. Picking an episode runs background lookups of its saved progress and of the series
 * history, stamps that history, and then opens the player.
 */
package app.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseActivity;
import adapters.EpisodeAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.rx.core.RxSource;
import app.rx.exceptions.RxErrors;
import app.rx.observers.CallbackObserver;
import app.rx.operators.ObserveOnObserver;

import com.evdenix.app.R;
import com.evdenix.app.data.model.Season;
import com.evdenix.app.data.model.series.SeriesInfoResponse;
import com.evdenix.app.ui.series_info.SeriesInfoViewModel;

import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import com.evdenix.app.data.model.Episode;
import com.evdenix.app.data.model.series.Info;
import com.evdenix.app.ui.vod_exo.VodActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;

public abstract class SeriesInfoFragment extends Fragment {
    /**
     * Read from the activity's "id" extra. It stays null when the extra is absent, and
     * onViewCreated then skips all loading.
     */
    public String seriesId;
    
    public SeriesInfoViewModel viewModel;
    /**
     * Read by onResume, loadEpisodes and onEpisodeClick. While it is null, onResume loads no
     * episodes.
     */
    public SeriesInfoResponse seriesInfo;
    public RecyclerView episodesList;
    public ConstraintLayout episodesLayout;
    public EpisodeAdapter episodeAdapter;
    /**
     * The adapter position that updateEpisodes scrolls to and focuses. If it is out of range for
     * the new list, focus goes to the list itself.
     */
    public int pendingScrollPosition = 0;
    public Button favButton;
    public Button trailerButton;
    /**
     * An index into seriesInfo's seasons list, not a season id. It is set by the season picker.
     */
    public int selectedSeason = 0;
    public TextView seasonLabel;
    public View seasonButton;
    /** Position of the episode last picked in the list. */
    public int selectedEpisode = 0;

    /**
     * Each time the fragment comes back, it re-queries the current season's episodes, and it
     * clears the loading state if the info is already present.
     */
    @Override
    public final void onResume() {
        super.onResume();
        
        if (viewModel.infoData.getValue() != null) {
            viewModel.setLoading(false);
        }
        
        // Guards against an empty season list and against an index left out of range.
        if (seriesInfo != null && seriesInfo.getSeasons().size() > 0 &&
        	selectedSeason >= 0 && selectedSeason < seriesInfo.getSeasons().size()) {
            loadEpisodes(((Season) seriesInfo.getSeasons().get(selectedSeason)).getEpisodes());
        }
    }

    /**
     * Requires the host activity to be a BaseActivity; the cast throws otherwise.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        BaseActivity activity = (BaseActivity) requireActivity();
        ViewModelStore store = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        // Builds a provider from the activity's own store, factory and extras, so this fragment
        // shares the activity's SeriesInfoViewModel and any info it already holds.
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass<SeriesInfoViewModel> modelClass = Reflection.getOrCreateKotlinClass(SeriesInfoViewModel.class);
        String className = modelClass.getQualifiedName();
        // Only local and anonymous classes lack a qualified name.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key has the same form as the one the default ViewModelProvider.get(Class) uses, so a
        // model the activity created that way is the one returned here.
        viewModel = provider.get(
        		"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className),
        		JvmClassMappingKt.getJavaClass(modelClass));
        favButton = view.findViewById(R.id.md_fav_btn);
        trailerButton = view.findViewById(R.id.md_trailer_btn);
        seasonButton = view.findViewById(R.id.btn_season);
        seasonLabel = view.findViewById(R.id.season_label);
        episodesList = view.findViewById(R.id.episodes_list);
        episodesLayout = view.findViewById(R.id.episodes);

        // SeriesActionListener picks its action from the int: 0 for the favourite button and 1 for
        // the trailer button.
        favButton.setOnClickListener(new SeriesActionListener(
        		this, 0));
        
        trailerButton.setOnClickListener(new SeriesActionListener(
        		this, 1));

        if (requireActivity().getIntent() != null) 
            seriesId = requireActivity().getIntent().getStringExtra("id");
        
        if (seriesId != null) {
            // Bound to the view lifecycle, so LiveData removes this observer when the view is
            // destroyed.
            viewModel.infoData.observe(getViewLifecycleOwner(), new SeriesLoadCallback(0, this));

            // Loads only when the model holds no info yet. When a value is already cached, for
            // example after a configuration change, it is reused and no thread starts.
            if (viewModel.infoData.getValue() == null) {
                viewModel.setLoading(true);
                new Thread(new DispatchRunnable(
                		viewModel, 0, seriesId)).start();
            } else {
                viewModel.setLoading(false);
            }
            
            // Sets the button label from the stored favourite flag for this series.
            boolean isFav = viewModel.repository.dao.isFavoriteSeries(
                    seriesId);
            
            favButton.setText(getString(isFav ? R.string.remove_fav : R.string.add_fav));
        }
    }
    
    /**
     * eps is not read here; it is handed on to the season loader and the dispatcher. The season id
     * defaults to 1 when there is no info or the index is out of range.
     */
    public final void loadEpisodes(List eps) {
        int sId = 1;
        if (seriesInfo != null && selectedSeason >= 0 && selectedSeason < seriesInfo.getSeasons().size()) {
           sId = ((Season) seriesInfo.getSeasons().get(selectedSeason)).getId();
        }
        
        // Runs the query in the background and delivers the result on the main thread
        RxSource source = viewModel.repository.dao.findBySeriesAndSeason(
                seriesId, String.valueOf(sId))
                .subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        SeasonLoader loader = new SeasonLoader(
        		sId,
        		0,
        		this,
        		eps);
        CallbackDispatcher dispatcher = new CallbackDispatcher(this, 0, eps);
        CallbackObserver observer = new CallbackObserver(loader, 1, dispatcher);
        try {
            // Subscribes by calling subscribeActual directly with the observe-on wrapper. A
            // NullPointerException is rethrown unchanged, and any other failure is wrapped by
            // RxErrors.wrap.
            source.subscribeActual(new ObserveOnObserver(observer, mainScheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw RxErrors.wrap(e, "subscribeActual failed", e);
        }
	}
	
	public final void updateEpisodes(List eps) {
		EpisodeAdapter adapter = episodeAdapter;
		
		// A null eps keeps the adapter's old list, which is then only focused.
		if (eps != null) {
		    adapter.episodes = eps;
		}
		
		// The adapter is notified even when eps is null, so the old list is redrawn.
		adapter.notifyDataSetChanged();
		
		// Example: with pendingScrollPosition 4 and 10 episodes, the list scrolls to row 4 and
		// focuses it after layout. With only 3 episodes, the list itself is focused instead.
		if (eps != null && pendingScrollPosition >= 0 && 
			pendingScrollPosition < eps.size()) {
            episodesList.scrollToPosition(pendingScrollPosition);
            // Posted rather than run at once, because the row's view holder may exist only after
            // the layout pass that the scroll starts.
            episodesList.post(new DeferredRunnable(
            		pendingScrollPosition, 
            		0, 
            		this));
        } else {
            episodesList.requestFocus();
        }
	}

    public final void setEpisodes(List eps) {
        updateEpisodes(eps);
    }

    /**
     * Plays an episode: the stored histories of the episode and of the series are stamped as the
     * latest watched, then the player opens at the episode's saved position.
     */
    public final void onEpisodeClick(int position) {
        // position indexes the adapter's current list, and selectedSeason must still be a valid
        // index into seriesInfo's seasons.
        final Episode episode = (Episode) episodeAdapter.episodes.get(position);
        selectedEpisode = position;
        final int seasonId = ((Season) seriesInfo.getSeasons().get(selectedSeason)).getId();
        // The key shared by the progress lookup and the player. For example, series 77, season 2
        // and episode 5 give "77_S2_E5".
        final String episodeId = seriesId + "_S" + seasonId + "_E" + episode.getEpisodeNum();
        final app.repository.ContentRepository repository = viewModel.repository;
        // single() takes the first emitted value, and SeriesLoadCallback with kind 25 receives the
        // errors. Each subscription is added to the view model's disposables, so clearing them
        // stops the work.
        viewModel.disposables.add(repository.dao.observeEpisodeProgress(episodeId).single()
                .subscribeOn(Schedulers.io())
                .subscribe(new SeriesLoadCallback(1, viewModel), new SeriesLoadCallback(25, viewModel)));
        // Finds this series' history row. EventRunner then rewrites the row with this episode and
        // saves it.
        viewModel.disposables.add(repository.dao.observeWatchHistoryFor(seriesId, "item_group_series_stream").single()
                .subscribeOn(Schedulers.io())
                .subscribe(new EventRunner(viewModel, episodeId, seasonId, episode), new SeriesLoadCallback(25, viewModel)));
        // Reads the saved position off the main thread and then starts the player. The three
        // lookups run independently, so the player may open before the history has been saved.
        viewModel.disposables.add(Single.fromCallable(new java.util.concurrent.Callable<Long>() {
            @Override
            public Long call() {
                return repository.dao.getWatchPosition(episodeId, "item_group_series_episode");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long start) {
                        // The fragment may have been detached while the read ran, and starting an
                        // activity from a detached fragment throws.
                        if (isAdded()) {
                            startActivity(playIntent(episode, episodeId, seasonId, start));
                        }
                    }
                }));
    }

    /** The player's extras for an episode, with what the series history row needs. */
    public final Intent playIntent(Episode episode, String episodeId, int seasonId, long start) {
        // Series-level extras are added only when info exists; the episode extras are sent either
        // way.
        Info info = seriesInfo.getInfo();
        Intent intent = new Intent(requireContext(), VodActivity.class);
        intent.putExtra("url", episode.getUrl());
        intent.putExtra("id", episodeId);
        intent.putExtra("type", "item_group_series_episode");
        intent.putExtra("title", episode.getTitle());
        // start is the saved position returned by getWatchPosition, passed as a long.
        intent.putExtra("position", start);
        intent.putExtra("series_id", seriesId);
        intent.putExtra("season_id", String.valueOf(seasonId));
        intent.putExtra("episode_num", episode.getEpisodeNum());
        if (info != null) {
            intent.putExtra("series_title", info.getTitle());
            intent.putExtra("icon", info.getIcon());
            intent.putExtra("category_id", info.categoryId);
            // The backdrop comes from the adapter, not from info.
            intent.putExtra("backdrop", episodeAdapter.backdrop);
            intent.putExtra("rating", info.getRating());
            intent.putExtra("genre", info.getGenre());
        }
        return intent;
    }
}
