/*
 * Feeds seriesLiveData and categoriesLiveData from the content repository for the series screen.
 * Each load sets the loading flag. It then either fetches JSON on a background thread when
 * preferences say the data is due for refresh, or queries the stored data with RxJava on the io
 * scheduler, delivering results on the main thread to SeriesViewModelCallback or
 * CallbackDispatcher by kind. Fetched JSON is parsed, saved to the repository, and then read back
 * through the stored-data queries. Each subscription is added to disposables.
 */
package com.evdenix.app.ui.series;

import androidx.lifecycle.MutableLiveData;

import com.evdenix.app.data.model.Series;
import com.evdenix.app.data.model.SeriesCategory;
import io.reactivex.rxjava3.core.Single;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.detail.CallbackDispatcher;
import app.detail.DispatchRunnable;
import app.detail.SortComparator;
import da.SingleCallbackObserver;
import da.StreamCallbackObserver;
import app.data.query.QueryStream;
import f9.Errors;
import ha.ObserveOnSubscriber;
import app.rx.SchedulerProvider;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.repository.ContentRepository;
import app.ui.ItemLockViewModel;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class SeriesViewModel extends ItemLockViewModel {
    /**
     * Read by sortList on every call, so a change affects only lists sorted afterwards.
     */
    public int sortMode = 0;
    public ArrayList items = new ArrayList();
    /**
     * Also holds the pending search text (see getSearchQuery). loadSeries clears it, and
     * onSeriesDataReceived runs it as a title search once a non-empty series list arrives.
     */
    public String pendingCategoryId = null;
    /**
     * Set only when a fetched series list is followed by a pending search; from then on,
     * loadSeries skips the refresh check and queries stored series by category.
     */
    public boolean fetchingByCategory = false;
    /** The category last asked for; an empty answer for it is shown empty. */
    public String categoryId = null;
    public final MutableLiveData seriesLiveData = new MutableLiveData();
    public final MutableLiveData categoriesLiveData = new MutableLiveData();

    public SeriesViewModel(ContentRepository contentRepository, SchedulerProvider schedulerProvider) {
        super(contentRepository, schedulerProvider);
    }

    public final void loadSeries(String categoryId) {
        setLoading(true);
        // Clearing pendingCategoryId drops any waiting search, so a category load replaces it.
        this.pendingCategoryId = null;
        this.categoryId = categoryId;
        // Routing order: the stored query once fetchingByCategory is set; otherwise a background
        // fetch (DispatchRunnable kind 15) when the category is due for refresh; otherwise
        // checkSeriesCategory, with its result going to CallbackDispatcher kind 14 and its error
        // to callback kind 0.
        if (this.fetchingByCategory) {
            requestCategorySeries(categoryId);
            return;
        }
        ContentRepository contentRepository = this.repository;
        if (contentRepository.prefs.needsRefresh(categoryId, "series")) {
            setLoading(true);
            new Thread(new DispatchRunnable(this, 15, categoryId)).start();
            return;
        }
        Single query = contentRepository.dao.checkSeriesCategory(categoryId);
        Single observed = query.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 14, categoryId);
        SeriesViewModelCallback seriesViewModelCallback = new SeriesViewModelCallback(this, 0);
        SingleCallbackObserver observer = new SingleCallbackObserver(callbackDispatcher, seriesViewModelCallback);
        observed.subscribe(observer);
        this.disposables.add(observer);
    }

    public void onSeriesCategoriesDataReceived(String json) {
        ContentRepository contentRepository = this.repository;
        try {
            // Only text that is non-empty, is not the literal Null, and is bracketed as a JSON
            // array gets parsed; anything else just ends loading, and so does a
            // JsonSyntaxException.
            if (!json.isEmpty() && !json.equals("Null") && json.startsWith("[") && json.endsWith("]")) {
                Type type = new TypeToken<ArrayList<SeriesCategory>>() {
                }.getType();
                List list = (List) new Gson().fromJson(json, type);
                if (list != null) {
                    contentRepository.saveSeriesCategories(list);
                    // Each category becomes an id/name pair for applyLockFilter, which is applied
                    // to the series category lock group.
                    ArrayList arrayList = new ArrayList();
                    for (Object item : list) {
                        SeriesCategory category = (SeriesCategory) item;
                        arrayList.add(new String[]{category.getCatId(), category.getCatName()});
                    }
                    applyLockFilter("item_group_series_category", arrayList);
                    // The refresh time is recorded only after saving, and the screen is filled
                    // from the stored categories rather than from the parsed list.
                    contentRepository.markUpdated("all", "series_categories");
                    loadStoredCategories();
                }
                setLoading(false);
                return;
            }
            setLoading(false);
        } catch (JsonSyntaxException e) {
            e.getMessage();
            setLoading(false);
        }
    }

    public void onSeriesDataReceived(String json) {
        ContentRepository contentRepository = this.repository;
        try {
            if (!json.isEmpty() && !json.equals("Null") && json.startsWith("[") && json.endsWith("]")) {
                Type type = new TypeToken<ArrayList<Series>>() {
                }.getType();
                List list = (List) new Gson().fromJson(json, type);
                if (list != null) {
                    contentRepository.saveSeries(list);
                    // A non-empty list runs the waiting search, if there is one, and from then on
                    // lets category loads read storage directly; without a search, it shows the
                    // category of the first received series. For example, if that series has
                    // category "7", category 7 is marked updated and queried.
                    if (!list.isEmpty()) {
                        String categoryId = this.pendingCategoryId;
                        if (categoryId != null) {
                            this.fetchingByCategory = true;
                            requestSeriesStreams(categoryId);
                            this.pendingCategoryId = null;
                        } else {
                            String firstCategoryId = ((Series) list.get(0)).getCategoryId();
                            contentRepository.markUpdated(firstCategoryId, "series");
                            requestCategorySeries(firstCategoryId);
                        }
                    } else {
                        // An empty list still marks the last requested category as updated, so
                        // needsRefresh does not trigger another fetch for it until it is due
                        // again.
                        contentRepository.markUpdated(this.categoryId, "series");
                        requestCategorySeries(this.categoryId);
                    }
                } else {
                    setLoading(false);
                }
            } else {
                setLoading(false);
            }
        } catch (JsonSyntaxException e) {
            e.getMessage();
            setLoading(false);
        }
    }

    public final void loadStoredCategories() {
        setLoading(true);
        QueryStream query = this.repository.dao.getSeriesCategories();
        QueryStream subscribed = query.subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        SeriesViewModelCallback seriesViewModelCallback = new SeriesViewModelCallback(this, 9);
        SeriesViewModelCallback seriesViewModelCallback2 = new SeriesViewModelCallback(this, 10);
        // Results and failures go to SeriesViewModelCallback kinds 9 and 10, wrapped below so that
        // they arrive on the main thread.
        StreamCallbackObserver observer = new StreamCallbackObserver(seriesViewModelCallback, 1, seriesViewModelCallback2);
        try {
            // subscribeActual is called directly with the main-thread wrapper; a
            // NullPointerException is rethrown as it is, and any other failure is wrapped by
            // Errors.wrapFailure before being rethrown.
            subscribed.subscribeActual(new ObserveOnSubscriber(observer, mainThread));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw Errors.wrapFailure(e, "subscribeActual failed", e);
        }
        // The observer is added after subscribing, so it is disposed together with the view
        // model's other subscriptions.
        this.disposables.add(observer);
    }

    /**
     * Follows the same pattern as loadStoredCategories, but for the whole stored series list, with
     * kinds 5 and 6.
     */
    public final void loadStoredSeries() {
        setLoading(true);
        QueryStream query = this.repository.dao.getStoredSeries();
        QueryStream subscribed = query.subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        SeriesViewModelCallback seriesViewModelCallback = new SeriesViewModelCallback(this, 5);
        SeriesViewModelCallback seriesViewModelCallback2 = new SeriesViewModelCallback(this, 6);
        StreamCallbackObserver observer = new StreamCallbackObserver(seriesViewModelCallback, 1, seriesViewModelCallback2);
        try {
            subscribed.subscribeActual(new ObserveOnSubscriber(observer, mainThread));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw Errors.wrapFailure(e, "subscribeActual failed", e);
        }
        this.disposables.add(observer);
    }

    /**
     * Follows the same pattern for one category's stored series, with kinds 12 and 13; loadSeries
     * calls it once fetchingByCategory is set, and onSeriesDataReceived calls it after a fetch
     * without a pending search.
     */
    public final void requestCategorySeries(String categoryId) {
        setLoading(true);
        QueryStream query = this.repository.dao.getSeriesByCategory(categoryId);
        QueryStream subscribed = query.subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        SeriesViewModelCallback seriesViewModelCallback = new SeriesViewModelCallback(this, 12);
        SeriesViewModelCallback seriesViewModelCallback2 = new SeriesViewModelCallback(this, 13);
        StreamCallbackObserver observer = new StreamCallbackObserver(seriesViewModelCallback, 1, seriesViewModelCallback2);
        try {
            subscribed.subscribeActual(new ObserveOnSubscriber(observer, mainThread));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw Errors.wrapFailure(e, "subscribeActual failed", e);
        }
        this.disposables.add(observer);
    }

    /**
     * Follows the same pattern with findSeries and kinds 3 and 4; both search and a pending search
     * after a fetch go through it.
     */
    public final void requestSeriesStreams(String str) {
        setLoading(true);
        QueryStream query = this.repository.dao.findSeries(str);
        QueryStream subscribed = query.subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        SeriesViewModelCallback seriesViewModelCallback = new SeriesViewModelCallback(this, 3);
        SeriesViewModelCallback seriesViewModelCallback2 = new SeriesViewModelCallback(this, 4);
        StreamCallbackObserver observer = new StreamCallbackObserver(seriesViewModelCallback, 1, seriesViewModelCallback2);
        try {
            subscribed.subscribeActual(new ObserveOnSubscriber(observer, mainThread));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw Errors.wrapFailure(e, "subscribeActual failed", e);
        }
        this.disposables.add(observer);
    }

    public final void sortList(ArrayList arrayList) {
        // Sorts in place: mode 1 uses the SortComparator built from this view model, modes 2 and 3
        // use SortComparator 8 and 9, and any other mode leaves the list as given.
        int mode = this.sortMode;
        if (mode != 1) {
            if (mode != 2) {
                if (mode == 3) {
                    Collections.sort(arrayList, new SortComparator(9));
                    return;
                }
                return;
            } else {
                Collections.sort(arrayList, new SortComparator(8));
                return;
            }
        }
        Collections.sort(arrayList, new SortComparator(this));
    }

    /** The title search waiting for the full series list; held in pendingCategoryId. */
    public final String getSearchQuery() {
        return this.pendingCategoryId;
    }

    /**
     * Stores the text in pendingCategoryId, where onSeriesDataReceived picks it up after the next
     * non-empty series fetch; a loadSeries call before then clears it.
     */
    public final void setSearchQuery(String query) {
        this.pendingCategoryId = query;
    }

    /** True once the full series list is stored, so searches and categories read it directly. */
    public final boolean getDataLoaded() {
        return this.fetchingByCategory;
    }

    /** Searches the stored series by title. */
    public final void search(String query) {
        requestSeriesStreams(query);
    }

    public final void loadCategory(String categoryId) {
        loadSeries(categoryId);
    }

    /**
     * Lets callers holding a List reach the ArrayList overload; the cast throws ClassCastException
     * for any other List type.
     */
    public final void sortList(List list) {
        sortList((ArrayList) list);
    }

    /**
     * Declared native, so its body comes from a loaded native library rather than from this class.
     */
    public native void loadSeriesCategoriesData(String str);

    public native void loadSeriesData(String str);
}
