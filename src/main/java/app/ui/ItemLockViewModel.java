/*
 * Keeps a loading flag that data binding observes, a disposable set that onCleared empties, and a
 * weak reference to the attached activity. Lock settings go through the repository's DAO. lockItem
 * either handles an existing setting asynchronously or saves a new one. applyLockFilter calls
 * lockItem for each item whose name matches a configured keyword.
 */
package app.ui;

import androidx.lifecycle.ViewModel;

import app.binding.ObservableFlag;
import app.binding.PropertyCallbacks;
import app.data.query.SeriesObservable;
import app.detail.CallbackDispatcher;
import app.detail.SeriesLoadCallback;
import app.repository.ContentRepository;
import app.rx.CallbackObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.rx.SchedulerProvider;
import app.rx.SchedulingObserver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.util.CommonUtils;

import com.evdenix.app.data.model.ItemSettings;
import com.evdenix.app.utils.NativeConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Base view model that tracks loading state, holds subscriptions and sets per-item lock
 * settings.
 */
public abstract class ItemLockViewModel extends ViewModel {
    public final ContentRepository repository;
    public WeakReference activityRef;
    /**
     * Starts as true, so bound views show loading until setLoading(false) is called.
     */
    public final ObservableFlag loading = new ObservableFlag(true);
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final SchedulerProvider scheduler;

    public ItemLockViewModel(ContentRepository contentRepository, SchedulerProvider schedulerProvider) {
        this.repository = contentRepository;
        this.scheduler = schedulerProvider;
        contentRepository.getClass();
    }

    @Override
    public final void onCleared() {
        // Disposes lock updates from lockItem that are still running when the view model is
        // cleared.
        this.disposables.clear();
    }

    public final boolean isItemLocked(String itemId, String section) {
        // Asks the DAO whether the lock setting type is set for this item and section.
        return this.repository.dao.isSettingSet(itemId, section, "item_type_lock");
    }

    public final void attachActivity(BaseActivity baseActivity) {
        // Held weakly so the view model, which can outlive its activity, does not keep the
        // activity alive.
        this.activityRef = new WeakReference(baseActivity);
    }

    public final void setLoading(boolean isLoading) {
        ObservableFlag flag = this.loading;
        // Listeners are notified only on an actual change. The callbacks are read under the flag's
        // lock and notified outside it, with field id 0.
        if (isLoading != flag.value) {
            flag.value = isLoading;
            PropertyCallbacks callbacks = null;
            synchronized (flag) {
                if (flag.callbacks != null) {
                    callbacks = flag.callbacks;
                }
            }
            if (callbacks != null) {
                callbacks.notifyChange(flag, 0);
            }
        }
    }

    // Locks every item whose name contains one of the configured keywords.
    public final void applyLockFilter(String section, ArrayList items) {
        if (items.isEmpty()) {
            return;
        }
        NativeConfig instance = NativeConfig.getInstance();
        instance.getClass();
        ArrayList keywords = new ArrayList();
        int lockedKeywordCount = instance.getLockedKeywordCount();
        for (int index = 0; index < lockedKeywordCount; index++) {
            String lockedKeyword = instance.getLockedKeyword(index);
            if (lockedKeyword != null) {
                // Keywords are trimmed, lower-cased, and dropped when empty or already present, so
                // " Horror " and "horror" give one keyword.
                String keyword = lockedKeyword.trim().toLowerCase();
                if (!keyword.isEmpty() && !keywords.contains(keyword)) {
                    keywords.add(keyword);
                }
            }
        }
        // With no usable keywords, nothing is locked.
        if (keywords.isEmpty()) {
            return;
        }
        Iterator it = items.iterator();
        while (it.hasNext()) {
            // Each entry is a string array with the item id at index 0 and the name at index 1.
            // Entries missing either one are skipped.
            String[] entry = (String[]) it.next();
            String itemId = entry[0];
            String name = entry[1];
            if (itemId != null && name != null) {
                String lowerName = name.toLowerCase();
                Iterator keywordIterator = keywords.iterator();
                while (keywordIterator.hasNext()) {
                    // Matching is a case-insensitive substring test. The break locks each item at
                    // most once, even when several keywords match, such as the name "Horror Night"
                    // with the keywords horror and night.
                    if (lowerName.contains((String) keywordIterator.next())) {
                        lockItem(itemId, section, "item_type_lock", "item_action_true");
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sets the item's setting of this type to the given action: an existing setting is read and
     * rewritten with it, otherwise a new one is saved.
     */
    public final void lockItem(String itemId, String section, String type, String action) {
        ContentRepository contentRepository = this.repository;
        // An existing setting goes through the DAO's deleteSetting observable, which runs on the
        // IO scheduler with results observed on the main thread. The given action is passed on to
        // the CallbackDispatcher.
        if (contentRepository.dao.hasSetting(itemId, section, type)) {
            SeriesObservable deletion = contentRepository.dao.deleteSetting(itemId, section, type);
            this.scheduler.getClass();
            SeriesObservable subscribed = deletion.subscribeOn(Schedulers.io());
            Scheduler observerScheduler = AndroidSchedulers.mainThread();
            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 24, action);
            SeriesLoadCallback seriesLoadCallback = new SeriesLoadCallback(25, this);
            CallbackObserver observer = new CallbackObserver(callbackDispatcher, 1, seriesLoadCallback);
            try {
                subscribed.subscribeActual(new SchedulingObserver(observer, observerScheduler));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable throwable) {
                throw CommonUtils.wrapFailure(throwable, "subscribeActual failed", throwable);
            }
            // Tracked so that onCleared can dispose it if the work is still pending.
            this.disposables.add(observer);
            return;
        }
        // When no setting exists, a new ItemSettings with the given action is passed to
        // saveSetting.
        contentRepository.saveSetting(new ItemSettings(itemId, section, type, action));
    }

    /** The lock toggle under the name the series password dialog calls. */
    public final void setItemLockStatus(String itemId, String section, String type, String action) {
        lockItem(itemId, section, type, action);
    }
}
