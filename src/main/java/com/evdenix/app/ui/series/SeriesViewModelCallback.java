/*
 * Serves as an Rx Consumer and Action for SeriesViewModel, with callbackId choosing the branch.
 * Ids 0, 2, 4, 6, 8, 10 and every unlisted id treat the argument as an error and only clear
 * loading. The other ids handle results. Id 1 chooses between a network refresh and a stored
 * reload; 3 and 12 store the list and publish a sorted copy; 5 turns watch history into series; 7
 * publishes a list unsorted; 9 fills seriesLiveData and makes the fragment select and load a
 * default category.
 */
package com.evdenix.app.ui.series;

import android.widget.ListView;

import androidx.lifecycle.MutableLiveData;

import com.evdenix.app.R;
import com.evdenix.app.data.model.Series;
import com.evdenix.app.data.model.SeriesCategory;
import com.evdenix.app.data.model.WatchHistory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class SeriesViewModelCallback implements Consumer, Action {
    public final int callbackId;
    public final SeriesViewModel viewModel;

    public SeriesViewModelCallback(SeriesViewModel seriesViewModel,
                                   int i) {
        this.callbackId = i;
        this.viewModel = seriesViewModel;
    }

    @Override
    public final void accept(Object o) {
        switch (this.callbackId) {
            case 0:
                o = (Throwable) o;
                this.viewModel.setLoading(false);
                break;
            case 1:
                Boolean refreshed = (Boolean) o;
                SeriesViewModel viewModel = this.viewModel;
                viewModel.getClass();
                // true turns loading on and fetches categories on a new thread; false reloads the
                // stored categories instead.
                if (refreshed) {
                    viewModel.setLoading(true);
                    new Thread(new SeriesLoadTask(viewModel, 0)).start();
                } else {
                    viewModel.loadStoredCategories();
                }
                break;
            case 2:
                o = (Throwable) o;
                this.viewModel.setLoading(false);
                break;
            case 3:
                List categories = (List) o;
                SeriesViewModel viewModel2 = this.viewModel;
                // A null list publishes nothing, but loading is still cleared.
                if (categories != null) {
                    // items keeps load order; a separate copy is sorted and published, so sorting
                    // never reorders items.
                    viewModel2.items = new ArrayList(categories);
                    MutableLiveData liveData = viewModel2.categoriesLiveData;
                    List items = new ArrayList(categories);
                    viewModel2.sortList(items);
                    liveData.setValue(items);
                }
                viewModel2.setLoading(false);
                break;
            case 4:
                o = (Throwable) o;
                this.viewModel.setLoading(false);
                break;
            case 5:
                List watchedList = (List) o;
                SeriesViewModel viewModel3 = this.viewModel;
                viewModel3.getClass();
                ArrayList seriesList = new ArrayList();
                Iterator iter = watchedList.iterator();
                while (iter.hasNext()) {
                    WatchHistory watch = (WatchHistory) iter.next();
                    // Each history entry becomes a Series with blank text fields, 0, false and
                    // true, and the last-watched timestamp as a string; entries keep their order
                    // and are not sorted.
                    seriesList.add(new Series(watch.getContentId(), watch.getTitle(),
                            watch.getIcon(), watch.getCategoryId(), watch.getGenre(), "", "",
                            watch.getRating(), "", "", 0, false, true, String.valueOf(watch.getLastWatchedTimestamp())));
                }
                viewModel3.items = new ArrayList(seriesList);
                viewModel3.categoriesLiveData.setValue(new ArrayList(seriesList));
                viewModel3.setLoading(false);
                break;
            case 6:
                o = (Throwable) o;
                this.viewModel.setLoading(false);
                break;
            case 7:
                List favList = (List) o;
                SeriesViewModel viewModel4 = this.viewModel;
                viewModel4.getClass();
                // Stored and published as given, without sortList.
                viewModel4.items = new ArrayList(favList);
                viewModel4.categoriesLiveData.setValue(new ArrayList(favList));
                viewModel4.setLoading(false);
                break;
            case 8:
                o = (Throwable) o;
                this.viewModel.setLoading(false);
                break;
            case 9:
                List seriesList2 = (List) o;
                SeriesViewModel viewModel5 = this.viewModel;
                // A null or empty list only clears loading; the fragment is left unchanged.
                if (seriesList2 != null && !seriesList2.isEmpty()) {
                    viewModel5.seriesLiveData.setValue(seriesList2);
                    SeriesActivity seriesActivity = (SeriesActivity) viewModel5.activityRef.get();
                    // A cleared activity reference leaves no fragment to update.
                    SeriesBaseFragment fragment = seriesActivity == null ? null : (SeriesBaseFragment) seriesActivity
                            .getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (fragment != null) {
                        List adapterItems = fragment.categoryAdapter.getItems();
                        if (adapterItems != null && !adapterItems.isEmpty()) {
                            // Picks index 2 when there are more than two categories, otherwise 0.
                            // Example: 5 entries select index 2, and 2 entries select index 0.
                            int position = adapterItems.size() > 2 ? 2 : 0;
                            fragment.selectedCategoryPosition = position;
                            fragment.categoryList.setSelection(position);
                            ListView listView = fragment.categoryList;
                            // The list scrolls back to its top while the selection stays at
                            // position.
                            listView.smoothScrollToPosition(0);
                            fragment.selectedCategory = (SeriesCategory) fragment.categoryAdapter.getItem(position);
                            // Runs the same three-way loading switch as a category picked by the
                            // user.
                            fragment.loadCategory(fragment.selectedCategory);
                            // An observer is added only when the list has none yet.
                            if (!fragment.viewModel.categoriesLiveData.hasObservers()) {
                                fragment.viewModel.categoriesLiveData.observe(fragment.getViewLifecycleOwner(),
                                        new SeriesListObserver(fragment, 1));
                            }
                        }
                    }
                    viewModel5.setLoading(false);
                } else {
                    viewModel5.setLoading(false);
                }
                break;
            case 10:
                o = (Throwable) o;
                this.viewModel.setLoading(false);
                break;
            case 12:
                List seriesData = (List) o;
                SeriesViewModel viewModel6 = this.viewModel;
                if (seriesData != null) {
                    viewModel6.items = new ArrayList(seriesData);
                    MutableLiveData liveData2 = viewModel6.categoriesLiveData;
                    List sortedData = new ArrayList(seriesData);
                    viewModel6.sortList(sortedData);
                    liveData2.setValue(sortedData);
                }
                viewModel6.setLoading(false);
                break;
            default:
                o = (Throwable) o;
                this.viewModel.setLoading(false);
                break;
        }
    }

    @Override
    public final void run() {
        viewModel.loadStoredSeries();
    }
}
