/*
 * Holds the favourites as LiveData for the favourites screens and reloads them from the content
 * DAO each time refresh is called. The query runs on the io scheduler. The rows are published and
 * the loading flag cleared on the main thread, and errors go to a SeriesLoadCallback of kind 25.
 */
package favourites;

import androidx.lifecycle.MutableLiveData;

import app.detail.SeriesLoadCallback;
import app.repository.ContentRepository;
import app.rx.SchedulerProvider;
import app.ui.ItemLockViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * The favourite movies and series (FavModel rows, newest first), reloaded on each refresh.
 */
public class FavouriteViewModel extends ItemLockViewModel {
    /**
     * Written only from the main-thread subscriber below with setValue; observers get the raw List
     * of rows.
     */
    public final MutableLiveData favourites = new MutableLiveData();

    public FavouriteViewModel(ContentRepository repository, SchedulerProvider scheduler) {
        super(repository, scheduler);
    }

    /**
     * Each call adds one more subscription to disposables. Favourites change only when refresh
     * runs again, not when the database changes between calls.
     */
    public final void refresh() {
        setLoading(true);
        disposables.add(repository.dao.observeCustomOrder().single()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object list) {
                        favourites.setValue((List) list);
                        // Loading is cleared here only on success; a failed load goes to the
                        // SeriesLoadCallback instead.
                        setLoading(false);
                    }
                }, new SeriesLoadCallback(25, this)));
    }
}
