/*
 * Hosts the series screen. It builds SeriesViewModel through the injected factory, starts the
 * first category load, and places a TV or mobile fragment in the container. On create, it fetches
 * categories on a background thread when preferences report them due for refresh; otherwise it
 * checks the stored categories through an RxJava Single whose result and error go to
 * SeriesViewModelCallback kinds 1 and 2. Key events are intercepted before normal dispatch, so the
 * D-pad can reorder categories while a move is pending and can move focus out of the series grid.
 */
package com.evdenix.app.ui.series;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evdenix.app.R;
import com.evdenix.app.data.model.SeriesCategory;
import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import da.SingleCallbackObserver;
import adapter.CategoryAdapter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.repository.ContentRepository;
import databinding.SeriesBinding;
import viewmodel.ViewModelFactory;
import app.ui.BaseActivity;
import app.ui.ItemLockViewModel;

public class SeriesActivity extends BaseActivity implements SeriesHost {
    /**
     * Must be assigned before createViewModel runs, because ViewModelProvider uses it to build the
     * SeriesViewModel.
     */
    public ViewModelFactory viewModelFactory;
    public SeriesViewModel viewModel;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        SeriesBaseFragment seriesBaseFragment = (SeriesBaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Only key-down events (action 0) are handled here; key-up events, and any event when no
        // series fragment is in the container, go to the default dispatch.
        if (seriesBaseFragment != null && keyEvent.getAction() == 0) {
            if (seriesBaseFragment.pendingMove) {
                // While reordering, up and down move the selected category
                if (19 == keyEvent.getKeyCode()) {
                    List categories = seriesBaseFragment.categoryAdapter.getItems();
                    if (categories != null) {
                        int position = seriesBaseFragment.movePosition;
                        // Key 19 is D-pad up. The item above must not be a special category, so a
                        // moved category never passes one: with movePosition 3 and a special
                        // category at 2, the key is consumed and nothing moves.
                        if (position > 0 && position < categories.size() && !SeriesBaseFragment.isSpecialCategory((SeriesCategory) categories.get(seriesBaseFragment.movePosition - 1))) {
                            int current = seriesBaseFragment.movePosition;
                            Collections.swap(categories, current, current - 1);
                            seriesBaseFragment.movePosition--;
                            CategoryAdapter categoryAdapter = seriesBaseFragment.categoryAdapter;
                            // The swapped list is the adapter's own list; it is assigned back and
                            // redrawn, and the selection follows the moved item.
                            categoryAdapter.items = categories;
                            categoryAdapter.notifyDataSetChanged();
                            seriesBaseFragment.categoryList.setSelection(seriesBaseFragment.movePosition);
                            return true;
                        }
                    }
                    // Up is consumed even when nothing moves, so during a move the default
                    // dispatch never sees it.
                    return true;
                }
                // Key 20 is D-pad down, and it checks bounds only: with 5 categories, a move stops
                // at index 4 because movePosition must stay below size - 1.
                if (20 == keyEvent.getKeyCode()) {
                    List categories2 = seriesBaseFragment.categoryAdapter.getItems();
                    if (categories2 != null) {
                        int position2 = seriesBaseFragment.movePosition;
                        if (position2 >= 0 && position2 < categories2.size() - 1) {
                            int current2 = seriesBaseFragment.movePosition;
                            Collections.swap(categories2, current2, current2 + 1);
                            seriesBaseFragment.movePosition++;
                            CategoryAdapter categoryAdapter2 = seriesBaseFragment.categoryAdapter;
                            categoryAdapter2.items = categories2;
                            categoryAdapter2.notifyDataSetChanged();
                            seriesBaseFragment.categoryList.setSelection(seriesBaseFragment.movePosition);
                        }
                    }
                    return true;
                }
                // Enter (66) or D-pad center (23) ends the move with true and Back (4) with false;
                // any other key during a move goes on to the default dispatch.
                if (66 == keyEvent.getKeyCode() || 23 == keyEvent.getKeyCode()) {
                    seriesBaseFragment.onMoveFinished(true);
                    return true;
                }
                if (4 == keyEvent.getKeyCode()) {
                    seriesBaseFragment.onMoveFinished(false);
                    return true;
                }
            } else {
                // Outside a move, the focus shortcuts apply only while the series grid holds
                // focus.
                View recyclerView = seriesBaseFragment.seriesRecyclerView;
                if (recyclerView != null && recyclerView.hasFocus()) {
                    View focusedChild = seriesBaseFragment.seriesRecyclerView.getFocusedChild();
                    if (focusedChild != null) {
                        int position3 = seriesBaseFragment.seriesRecyclerView.getChildLayoutPosition(focusedChild);
                        // With a column count of 4, positions 0, 4 and 8 sit in the first column,
                        // and positions 0 to 3 form the top row.
                        int columnCount = seriesBaseFragment.getColumnCount();
                        // Layout direction 1 is right-to-left, where D-pad right (22) points back
                        // toward the category list; otherwise the back key is D-pad left (21).
                        int backKey = seriesBaseFragment.seriesRecyclerView.getLayoutDirection() == 1 ? 22 : 21;
                        // Leaving the first column moves the focus to the category list
                        if (keyEvent.getKeyCode() == backKey && position3 >= 0 && position3 % columnCount == 0) {
                            seriesBaseFragment.categoryList.requestFocus();
                            return true;
                        }
                        // Up from the top row moves focus to the header when one exists; otherwise
                        // the key goes on to the default dispatch.
                        if (keyEvent.getKeyCode() == 19 && position3 >= 0 && position3 < columnCount) {
                            View headerView = seriesBaseFragment.headerView;
                            if (headerView != null) {
                                headerView.requestFocus();
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_series;
    }

    @Override
    public final ItemLockViewModel createViewModel() {
        // Stores the view model in the field as well as returning it, so onCreate can reach it
        // through viewModel.
        return this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(SeriesViewModel.class);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loadBackground(((SeriesBinding) this.binding).background);
        this.viewModel.attachActivity(this);
        SeriesViewModel seriesViewModel = this.viewModel;
        seriesViewModel.setLoading(true);
        seriesViewModel.setLoading(true);
        ContentRepository contentRepository = seriesViewModel.repository;
        // needsRefresh for the all/series_categories pair decides between a network fetch on a new
        // thread (SeriesLoadTask kind 0) and a check of the stored categories.
        if (contentRepository.prefs.needsRefresh("all", "series_categories")) {
            seriesViewModel.setLoading(true);
            new Thread(new SeriesLoadTask(seriesViewModel, 0)).start();
        } else {
            CompositeDisposable disposables = seriesViewModel.disposables;
            Single query = contentRepository.dao.checkSeriesCategories();
            Single observed = query.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            SeriesViewModelCallback onResult = new SeriesViewModelCallback(seriesViewModel, 1);
            SeriesViewModelCallback onError = new SeriesViewModelCallback(seriesViewModel, 2);
            SingleCallbackObserver observer = new SingleCallbackObserver(onResult, onError);
            observed.subscribe(observer);
            // Adding the observer to the view model's disposables ties its disposal to the view
            // model's other subscriptions.
            disposables.add(observer);
        }
        // The fragment is added only on a fresh start; after recreation, the fragment manager
        // restores the one already there.
        if (bundle == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.getClass();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, isTelevision() ? new SeriesTvFragment() : new SeriesMobileFragment());
            transaction.commit();
        }
    }
}
