/*
 * Routes RxJava callbacks into MoviesViewModel, choosing the branch by kind. As a Consumer, it
 * handles query results and errors; as an Action, run reloads the view model and ignores kind.
 * Result kinds copy the received list into allMovies and publish a separate copy through
 * moviesLiveData, so the cached list and the observed list are different objects. Kinds 2 and 12
 * also sort the published copy. Most of the remaining kinds only clear the loading flag, while
 * kind 10 publishes categories and then steers the hosted fragment to a starting category.
 */
package com.evdenix.app.ui.movies;

import androidx.lifecycle.MutableLiveData;

import com.evdenix.app.R;
import com.evdenix.app.data.model.Movie;
import com.evdenix.app.data.model.WatchHistory;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class MoviesViewModelCallback implements Action, Consumer {
    /**
     * Chooses the branch in accept; the value passed in must match the type that branch casts it
     * to.
     */
    public final int kind;
    public final MoviesViewModel viewModel;

    public MoviesViewModelCallback(MoviesViewModel moviesViewModel, int kind) {
        this.kind = kind;
        this.viewModel = moviesViewModel;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            // Kind 0 receives a Boolean: true sets loading and starts MoviesLoader kind 0 on a new
            // thread, false reads the stored categories instead.
            case 0:
                Boolean bool = (Boolean) obj;
                MoviesViewModel moviesViewModel = this.viewModel;
                moviesViewModel.getClass();
                if (bool.booleanValue()) {
                    moviesViewModel.setLoading(true);
                    new Thread(new MoviesLoader(moviesViewModel, 0)).start();
                    return;
                } else {
                    moviesViewModel.loadStoredCategories();
                    return;
                }
            case 1:
                this.viewModel.setLoading(false);
                return;
            case 2:
                List list = (List) obj;
                MoviesViewModel moviesViewModel2 = this.viewModel;
                // A null list leaves the current movies untouched but still ends loading.
                if (list != null) {
                    // allMovies keeps the received order, while the copy sent to observers is
                    // sorted by sortList according to the current sort mode.
                    moviesViewModel2.allMovies = new ArrayList<>(list);
                    MutableLiveData moviesLiveData = moviesViewModel2.moviesLiveData;
                    ArrayList arrayList = new ArrayList<>(list);
                    moviesViewModel2.sortList(arrayList);
                    moviesLiveData.setValue(arrayList);
                }
                moviesViewModel2.setLoading(false);
                return;
            case 3:
                this.viewModel.setLoading(false);
                return;
            case 9:
            default:
                // Kind 9 and any unlisted kind treat the value as a Throwable; the cast throws
                // ClassCastException if anything else arrives.
                Throwable th6 = (Throwable) obj;
                this.viewModel.setLoading(false);
                return;
            case 5:
                List list2 = (List) obj;
                MoviesViewModel moviesViewModel3 = this.viewModel;
                moviesViewModel3.getClass();
                // Unlike kinds 2 and 12, this list is neither null-checked nor sorted before it is
                // cached and published.
                moviesViewModel3.allMovies = new ArrayList<>(list2);
                moviesViewModel3.moviesLiveData.setValue(new ArrayList<>(list2));
                moviesViewModel3.setLoading(false);
                return;
            case 6:
                this.viewModel.setLoading(false);
                return;
            case 7:
                List list3 = (List) obj;
                MoviesViewModel moviesViewModel4 = this.viewModel;
                moviesViewModel4.getClass();
                ArrayList arrayList2 = new ArrayList();
                // Each watch-history entry becomes a Movie that keeps id, title, category, icon,
                // rating and last-watched time, with empty strings in the other text fields and
                // the two flags passed as false and true.
                for (WatchHistory watchHistory : (List<WatchHistory>) list3) {
                    arrayList2.add(new Movie(watchHistory.getContentId(), watchHistory.getTitle(), watchHistory.getCategoryId(), watchHistory.getIcon(), "", watchHistory.getRating(), "", false, true, "", watchHistory.getLastWatchedTimestamp()));
                }
                moviesViewModel4.allMovies = new ArrayList<>(arrayList2);
                moviesViewModel4.moviesLiveData.setValue(new ArrayList<>(arrayList2));
                moviesViewModel4.setLoading(false);
                return;
            case 8:
                this.viewModel.setLoading(false);
                return;
            case 10:
                List list4 = (List) obj;
                MoviesViewModel moviesViewModel5 = this.viewModel;
                // A null or empty category list only ends loading, leaving categoriesLiveData and
                // the fragment as they were.
                if (list4 != null && !list4.isEmpty()) {
                    moviesViewModel5.categoriesLiveData.setValue(list4);
                    // Assumes the activity reference holds a MoviesActivity whose container shows a
                    // MoviesBaseFragment; a cleared reference leaves no fragment to update.
                    MoviesActivity moviesActivity = (MoviesActivity) moviesViewModel5.activityRef.get();
                    // The fragment is looked up in the activity's container; if none is there,
                    // nothing in the UI is steered and only loading ends.
                    MoviesBaseFragment moviesBaseFragment = moviesActivity == null ? null : (MoviesBaseFragment) moviesActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (moviesBaseFragment != null) {
                        List categories = moviesBaseFragment.categoryAdapter.getCategories();
                        if (categories != null && !categories.isEmpty()) {
                            // Preselect the third category when there are more than two
                            int position = categories.size() > 2 ? 2 : 0;
                            // For example, 5 categories select index 2 and 2 categories select
                            // index 0; the list is then scrolled back to its top.
                            moviesBaseFragment.categoryList.setSelection(position);
                            moviesBaseFragment.categoryList.smoothScrollToPosition(0);
                            moviesBaseFragment.selectedCategoryPosition = position;
                            // The chosen category is stored in selectedCategory and passed to
                            // selectCategory in a single step, so both refer to the same object.
                            moviesBaseFragment.selectCategory(moviesBaseFragment.selectedCategory = moviesBaseFragment.categoryAdapter.getMovieCategory(position));
                            // The observer is registered only after the category is selected, so
                            // the first emitted list matches that selection, and only when there is
                            // none yet.
                            if (!moviesBaseFragment.viewModel.moviesLiveData.hasObservers()) {
                                moviesBaseFragment.viewModel.moviesLiveData.observe(moviesBaseFragment.getViewLifecycleOwner(), new MoviesCallback(moviesBaseFragment, 2));
                            }
                        }
                    }
                    moviesViewModel5.setLoading(false);
                } else {
                    moviesViewModel5.setLoading(false);
                }
                return;
            case 11:
                this.viewModel.setLoading(false);
                return;
            case 12:
                List list5 = (List) obj;
                MoviesViewModel moviesViewModel6 = this.viewModel;
                if (list5 != null) {
                    moviesViewModel6.allMovies = new ArrayList<>(list5);
                    MutableLiveData moviesLiveData2 = moviesViewModel6.moviesLiveData;
                    ArrayList arrayList3 = new ArrayList<>(list5);
                    moviesViewModel6.sortList(arrayList3);
                    moviesLiveData2.setValue(arrayList3);
                }
                moviesViewModel6.setLoading(false);
                return;
        }
    }

    @Override
    public void run() {
        // Run ignores kind and always reloads the view model.
        this.viewModel.reload();
    }
}
