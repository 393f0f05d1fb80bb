/*
 * Shared base for the series screens. It binds the search box, sort control, category list and
 * grid to a SeriesViewModel taken from the activity's store, and handles item clicks, long clicks
 * and finished category moves. Subclasses supply the grid through getSeriesRecyclerView, which
 * must already be set when this onViewCreated runs. loadCategory chooses one of three loading
 * paths by category id. Results come back through LiveData handled by SeriesListObserver:
 * seriesLiveData fills the category list here, and categoriesLiveData fills the grid once
 * SeriesViewModelCallback attaches its observer.
 */
package com.evdenix.app.ui.series;

import app.delegate.MultiDelegate;
import app.detail.DispatchRunnable;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdenix.app.R;
import com.evdenix.app.data.model.Series;
import com.evdenix.app.data.model.SeriesCategory;
import com.evdenix.app.ui.series_info.SeriesInfoActivity;
import com.evdenix.app.ui.movies.CategoryLongClickListener;
import com.evdenix.app.utils.Dialogs;
import com.evdenix.app.utils.Toasts;

import app.data.query.z_2;
import app.rx.CallbackObserver;
import app.rx.SchedulingObserver;
import app.rx.exceptions.RxErrors;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import adapter.CategoryAdapter;
import adapter.MediaListAdapter;
import adapter.SeriesClickListener;

public abstract class SeriesBaseFragment extends Fragment implements SeriesClickListener {
    public ListView categoryList;
    public SeriesViewModel viewModel;
    public MediaListAdapter seriesAdapter;
    public CategoryAdapter categoryAdapter;
    public ArrayList sortedList;
    public RecyclerView seriesRecyclerView;
    public SearchView searchView;
    public TextView categoryNameView;
    public TextView sortLabel;
    public View sortButton;
    /** The view above the grid that takes the focus on "up" from the top row (the sort button). */
    public View headerView;
    public SeriesCategory selectedCategory;
    /**
     * Index in the category list that is restored after a refresh; a finished move sets it, and so
     * does the default pick in SeriesViewModelCallback.
     */
    public int selectedCategoryPosition = 0;
    /**
     * Posts the delayed category reload after a finished move.
     */
    public final Handler handler = new Handler();
    public boolean pendingMove = false;
    /**
     * Index of the category being moved, or -1 when no move is in progress; onMoveFinished reads
     * it and resets it.
     */
    public int movePosition = -1;
    /**
     * Id of the moved category; the category observer looks for it in the reloaded list, selects
     * the match, then sets this back to null.
     */
    public String pendingCategoryId = null;
    public int pendingIndex = -1;

    /**
     * Index into sortOptions, so it must stay in 0..3; the initial value 1 shows "Added" and is
     * copied to the view model's sortMode.
     */
    public int sortIndex = 1;
    public final String[] sortOptions =
            {"Default", "Added",
                    "A - Z", "Z - A"};

    /**
     * Ids "-1" and "-2" mark the two categories that loadCategory and onMoveFinished treat apart
     * from normal ones; category must be non-null.
     */
    public static boolean isSpecialCategory(SeriesCategory category) {
        return "-1".equals(category.getCatId()) || "-2".equals(category.getCatId());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentActivity parent = requireActivity();
        // Uses the activity's store, so this fragment gets the same SeriesViewModel instance as
        // the activity and any other fragment in it.
        ViewModelProvider provider = new ViewModelProvider(parent.getViewModelStore(), parent.getDefaultViewModelProviderFactory(), parent.getDefaultViewModelCreationExtras());
        KClass<SeriesViewModel> modelClass = Reflection.getOrCreateKotlinClass(SeriesViewModel.class);
        String modelName = modelClass.getQualifiedName();
        if (modelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key follows ViewModelProvider's default-key format, so it resolves to the same
        // instance that provider.get(SeriesViewModel.class) would return.
        this.viewModel = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName), JvmClassMappingKt.getJavaClass(modelClass));
        this.categoryList = view.findViewById(R.id.rv_packages);
        // Abstract; a subclass must assign its grid before calling super, or every later use of
        // seriesRecyclerView fails.
        this.seriesRecyclerView = getSeriesRecyclerView();
        this.searchView = view.findViewById(R.id.search_view);
        this.categoryNameView = view.findViewById(R.id.tv_category_name);

        this.sortButton
                = view.findViewById(R.id.btn_sort);
        this.sortLabel = view.findViewById(R.id.sort_label);
        this.headerView = this.sortButton;

        EditText searchEditText
                = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.colorPrimary));
        searchEditText.setHintTextColor(getResources().getColor(R.color.grey_light));
        searchEditText.setOnClickListener(new SeriesMenuClickListener(this, 2));

        ImageView closeIcon = searchView.findViewById(R.id.search_close_btn);
        closeIcon.setImageResource(R.drawable.ic_close_white_24dp);

        ImageView searchIcon = searchView.findViewById(R.id.search_button);
        searchIcon.setImageResource(R.drawable.ic_search_white);
        // Expanding the field and then clearing focus shows the search box open without it taking
        // focus when the screen appears.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new MultiDelegate(4, this));

        sortLabel.setText(sortOptions[sortIndex]);

        // update list sort order
        SeriesViewModel vm = this.viewModel;
        // If items were already loaded, for example when the view is recreated, a sorted copy is
        // published so the grid matches the label. Sorting a copy keeps vm.items in load order.
        vm.sortMode = sortIndex;
        if (!vm.items.isEmpty()) {
            MutableLiveData liveData = vm.categoriesLiveData;
            ArrayList sorted = new ArrayList(vm.items);
            vm.sortList(sorted);
            liveData.setValue(sorted);
        }

        sortButton.setOnClickListener(new SeriesMenuClickListener(this, 3));
        Context context = requireContext();
        CategoryAdapter adapter = new CategoryAdapter(2);
        adapter.context = context;
        this.categoryAdapter = adapter;
        this.categoryList.setAdapter(adapter);
        this.seriesAdapter = new MediaListAdapter(requireContext(), this);
        this.seriesRecyclerView.setAdapter(this.seriesAdapter);
        this.categoryList.setOnItemLongClickListener(new CategoryLongClickListener(1, this));
        // This observer uses case 2, which fills the category list and not the grid.
        this.viewModel.seriesLiveData.observe(getViewLifecycleOwner(), new SeriesListObserver(this, 2));
    }

    @Override
    public final void onItemClick(int position, View view) {
        // position indexes seriesAdapter.items. The series id goes to SeriesInfoActivity as the
        // "id" extra, with the poster view as the shared element of the transition.
        Series movie = (Series) seriesAdapter.items.get(position);
        Intent intent = new Intent(requireContext(), SeriesInfoActivity.class);
        intent.putExtra("id", movie.getId());
        startActivity(intent,
                ActivityOptions.makeSceneTransitionAnimation(
                        requireActivity(),
                        view.findViewById(R.id.iv_poster),
                        getString(R.string.transition_poster)
                ).toBundle());
    }

    /**
     * Clears the move state first. On a cancelled move, or when no position was recorded, it
     * reloads the stored categories so the list returns to its saved order.
     */
    public final void onMoveFinished(boolean moved) {
        pendingMove = false;
        int realMoveFrom = movePosition;
        movePosition = -1;
        if (!moved || realMoveFrom < 0) {
            viewModel.loadStoredCategories();
            Toasts.show(requireContext(), "Move cancelled");
            return;
        }
        List categories = categoryAdapter.getItems();
        // With a null or empty list, no order is saved and no reload is posted.
        if (categories == null || categories.isEmpty()) return;

        // Remember which category was moved so we can follow it after refresh
        pendingCategoryId = ((SeriesCategory) categories.get(realMoveFrom)).getCatId();

        // Save the new order, skipping the special categories
        for (int i = 0; i < categories.size(); i++) {
            SeriesCategory cat = (SeriesCategory) categories.get(i);
            String catId = cat.getCatId();
            if (!"-1".equals(catId) && !"-2".equals(catId)) {
                // The stored order is the 1-based list index. Special entries still count toward
                // it but are not saved. Example: for [-1, -2, A, B], A is saved as "3" and B as
                // "4".
                viewModel.repository.updateInfo(catId, "item_group_series_category", String.valueOf(i + 1));
            }
        }

        // Reload after a short delay; the observer follows pendingCategoryId
        handler.postDelayed(() -> viewModel.loadStoredCategories(), 800L);
        // The observer uses this index only when pendingCategoryId is null; out-of-range values
        // are not stored.
        if (realMoveFrom < categories.size()) selectedCategoryPosition = realMoveFrom;
        Toasts.show(requireContext(), "Category order saved");
    }

    public final void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 requests the keyboard with no extra options; nothing happens if the service is
        // unavailable.
        if (imm != null) imm.showSoftInput(view, 0);
    }


    public abstract RecyclerView getSeriesRecyclerView();

    // Returns the current number of grid columns
    public int getColumnCount() {
        // Falls back to 1 before the grid exists or when its layout manager is not a
        // GridLayoutManager; the TV variant overrides this with its own count.
        if (seriesRecyclerView == null) return 1;
        RecyclerView.LayoutManager lm = seriesRecyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            return ((GridLayoutManager) lm).getSpanCount();
        }
        return 1;
    }

    @Override
    public final void onItemLongClick(int i) {
        SeriesCategory seriesCategory = this.selectedCategory;
        if (seriesCategory == null || !"-2".equals(seriesCategory.getCatId())) {
            return;
        }
        Series movie = (Series) this.seriesAdapter.items.get(i);
        if (movie != null) {
            Dialogs.confirm(requireActivity(), R.string.remove_from_continue_watching,
                    R.string.remove_from_continue_watching_text,
                    new DispatchRunnable(this, 14, movie));
        }
    }

    /** A category picked in the list. */
    public final void selectCategory(SeriesCategory category) {
        // Delegates only; selectedCategory and selectedCategoryPosition are left as they are, so
        // callers set them first.
        loadCategory(category);
    }

    public final void loadCategory(SeriesCategory category) {
        String categoryId = category.getCatId();

        // Category "-1" takes the stored series list from the repository dao through a manual Rx
        // subscription.
        if ("-1".equals(categoryId)) {
            SeriesViewModel vm = this.viewModel;
            // Turns loading on; both callbacks below turn it off again.
            vm.setLoading(true);

            CompositeDisposable disposables = vm.disposables;
            z_2 source = vm.repository.dao.getSeriesList();
            vm.scheduler.getClass();
            z_2 subscribed = source.C(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            // Callback 7 stores the result as items and publishes it unsorted to
            // categoriesLiveData; callback 8 only clears loading.
            SeriesViewModelCallback onResult = new SeriesViewModelCallback(vm, 7);
            SeriesViewModelCallback onError = new SeriesViewModelCallback(vm, 8);
            CallbackObserver observer = new CallbackObserver(onResult, 1, onError);
            try {
                // Work goes to Schedulers.io(), and results are delivered on the main thread by
                // SchedulingObserver.
                subscribed.A(new SchedulingObserver(observer, mainThread));
            } catch (NullPointerException e) {
                // A NullPointerException is rethrown unchanged; any other throwable is wrapped by
                // RxErrors.wrap.
                throw e;
            } catch (Throwable e) {
                throw RxErrors.wrap(e, "subscribeActual failed", e);
            }
            // Added to the view model's disposables so the subscription can be disposed together
            // with the others.
            disposables.add(observer);

        } else if ("-2".equals(categoryId)) {
            // ================= CONTINUE WATCHING =================
            viewModel.loadStoredSeries();

        } else {
            // ================= NORMAL CATEGORY =================
            viewModel.loadSeries(categoryId);
        }
    }

}
