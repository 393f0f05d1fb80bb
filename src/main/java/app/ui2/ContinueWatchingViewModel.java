/*
 * Starts loading the watch history as soon as the view model is created: the query runs on the io
 * scheduler and its result or error reaches LoadCallback on the main thread.
 */
package app.ui2;

import androidx.lifecycle.MutableLiveData;

import app.repository.ContentRepository;
import app.rx.SchedulerProvider;
import app.ui.ItemLockViewModel;

import com.evdenix.app.utils.NativeConfig;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The most recently watched movies and series, newest first (as many as the home row shows).
 */
public class ContinueWatchingViewModel extends ItemLockViewModel {
    public final MutableLiveData historyList = new MutableLiveData();

    public ContinueWatchingViewModel(ContentRepository repository, SchedulerProvider scheduler) {
        super(repository, scheduler);
        loadHistory();
    }

    public final void loadHistory() {
        setLoading(true);
        // The number of entries is capped by the live-stream history limit from NativeConfig.
        int limit = NativeConfig.getInstance().getLiveStreamHistoryLimit();
        // The subscription is kept in disposables. The callbacks with kinds 0 and 1 receive the
        // success value and the error respectively.
        disposables.add(repository.dao.loadHistory(limit).single()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadCallback(this, 0), new LoadCallback(this, 1)));
    }
}
