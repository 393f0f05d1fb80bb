package app.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.a1_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.BaseActivity;
import app.adapter.EpisodeAdapter;
import app.fragment.BaseFragment;
import app.lifecycle.CreationExtras;
import app.reflect.ClassRef;
import app.reflect.ClassRefs;
import app.rx.android.MainThreadSchedulers;
import app.rx.core.RxSource;
import app.rx.exceptions.RxErrors;
import app.rx.observers.CallbackObserver;
import app.rx.operators.ObserveOnObserver;
import app.rx.scheduler.Scheduler;
import app.rx.schedulers.Schedulers;

import com.evdenix.app.R;
import com.evdenix.app.data.model.Season;
import com.evdenix.app.data.model.series.SeriesInfoResponse;
import com.evdenix.app.ui.series_info.SeriesInfoViewModel;

import java.util.List;

/**
 * This base class holds the series detail screen state; subclasses supply only the layout to
 * inflate.
 */
public abstract class SeriesInfoFragment extends BaseFragment {
    public String seriesId;
    
    public SeriesInfoViewModel viewModel;
    public SeriesInfoResponse seriesInfo;
    public RecyclerView episodesList;
    public ConstraintLayout episodesLayout;
    public EpisodeAdapter episodeAdapter;
    public int pendingScrollPosition = 0;
    public Button favButton;
    public Button trailerButton;
    public int selectedSeason = 0;
    public TextView seasonLabel;
    public View seasonButton;

    @Override
    public final void onResume() {
        // calledSuper is set directly instead of calling super.onResume.
        calledSuper = true;
        
        if (viewModel.infoData.getValue() != null) {
            viewModel.setLoading(false);
        }
        
        // selectedSeason is checked against the season count so a stale index from an earlier
        // response can't throw.
        if (seriesInfo != null && seriesInfo.getSeasons().size() > 0 &&
        	selectedSeason >= 0 && selectedSeason < seriesInfo.getSeasons().size()) {
            loadEpisodes(((Season) seriesInfo.getSeasons().get(selectedSeason)).getEpisodes());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        BaseActivity activity = requireActivity();
        ViewModelStore store = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        a1_2 provider = new a1_2(store, factory, extras);
        ClassRef modelClass = ClassRefs.of(SeriesInfoViewModel.class);
        String className = modelClass.getQualifiedName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This key follows ViewModelProvider's default-key format, so the activity-scoped model is
        // the same instance get(Class) would give back.
        viewModel = (SeriesInfoViewModel) provider.o(
        		modelClass,
        		"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        favButton = view.findViewById(R.id.md_fav_btn);
        trailerButton = view.findViewById(R.id.md_trailer_btn);
        seasonButton = view.findViewById(R.id.btn_season);
        seasonLabel = view.findViewById(R.id.season_label);
        episodesList = view.findViewById(R.id.episodes_list);
        episodesLayout = view.findViewById(R.id.episodes);

        favButton.setOnClickListener(new SeriesActionListener(
        		this, 0));
        
        trailerButton.setOnClickListener(new SeriesActionListener(
        		this, 1));

        // The id comes from the activity intent; with no id, nothing is observed or loaded.
        if (requireActivity().getIntent() != null) 
            seriesId = requireActivity().getIntent().getStringExtra("id");
        
        if (seriesId != null) {
            viewModel.infoData.observe(getViewLifecycleOwner(), new SeriesLoadCallback(0, this));

            // A value already present, such as after recreation, is reused and no fetch thread is
            // started.
            if (viewModel.infoData.getValue() == null) {
                viewModel.setLoading(true);
                new Thread(new DispatchRunnable(
                		viewModel, 0, seriesId)).start();
            } else {
                viewModel.setLoading(false);
            }
            
            boolean isFav = viewModel.repository.dao.isFavoriteSeries(
                    seriesId);
            
            favButton.setText(getString(isFav ? R.string.remove_fav : R.string.add_fav));
        }
    }
    
    public final void loadEpisodes(List eps) {
        // The season id falls back to 1 when no series info is loaded or the index is out of
        // range.
        int sId = 1;
        if (seriesInfo != null && selectedSeason >= 0 && selectedSeason < seriesInfo.getSeasons().size()) {
           sId = ((Season) seriesInfo.getSeasons().get(selectedSeason)).getId();
        }
        
        // Runs the query in the background and delivers the result on the main thread
        RxSource source = viewModel.repository.dao.findBySeriesAndSeason(
                seriesId, String.valueOf(sId))
                .subscribeOn(Schedulers.background);
        // The query runs on the background scheduler, while results are delivered on the main
        // thread.
        Scheduler mainScheduler = MainThreadSchedulers.mainThread();
        SeasonLoader loader = new SeasonLoader(
        		sId,
        		0,
        		this,
        		eps);
        CallbackDispatcher dispatcher = new CallbackDispatcher(this, 0, eps);
        CallbackObserver observer = new CallbackObserver(loader, 1, dispatcher);
        try {
            source.subscribeActual(new ObserveOnObserver(observer, mainScheduler));
        } catch (NullPointerException e) {
            // A NullPointerException is rethrown unchanged; any other failure is wrapped.
            throw e;
        } catch (Throwable e) {
            throw RxErrors.wrap(e, "subscribeActual failed", e);
        }
	}
	
	public final void updateEpisodes(List eps) {
		EpisodeAdapter adapter = episodeAdapter;
		
		// A null eps keeps the adapter's old list, but the eps.size() call below still
		// dereferences it and throws.
		if (eps != null) {
		    adapter.episodes = eps;
		}
		
		adapter.notifyDataSetChanged();
		
		if (pendingScrollPosition >= 0 && 
			pendingScrollPosition < eps.size()) {
            // The list is scrolled first, and focus is posted because the holder exists only after
            // the next layout pass.
            episodesList.m0(pendingScrollPosition);
            episodesList.post(new DeferredRunnable(
            		pendingScrollPosition, 
            		0, 
            		this));
        } else {
            episodesList.requestFocus();
        }
	}
}
