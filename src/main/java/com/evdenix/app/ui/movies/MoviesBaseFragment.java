/*
 * Shared base for the movie screens that wires a category list, a search box, a sort control and a
 * movie grid to a MoviesViewModel scoped to the activity, while subclasses supply the grid through
 * getRecyclerView. The categories observer fills the category list and attaches the tap handler,
 * taps call selectCategory, and the items observer fills the grid. Two reordering schemes share
 * the public fields: reorderedCategories with movingIndex, finished by MoveConfirmListener, and
 * moveActive with movePosition, finished by finishCategoryMove. Subclasses must set up their grid
 * before calling onViewCreated here.
 */
package com.evdenix.app.ui.movies;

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
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseActivity;

import com.evdenix.app.R;
import com.evdenix.app.data.model.Movie;
import com.evdenix.app.data.model.MovieCategory;
import com.evdenix.app.ui.movie_info.MovieInfoActivity;
import com.evdenix.app.utils.Dialogs;
import com.evdenix.app.utils.Toasts;

import adapter.CategoryAdapter;
import adapter.MediaListAdapter;
import adapter.MovieClickListener;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import errors.ErrorHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import observers.ConsumerObserver;
import operators.SchedulingObserver;
import rx.DataStream;
import io.reactivex.rxjava3.schedulers.Schedulers;
import search.QueryTextListener;
import io.reactivex.rxjava3.core.Scheduler;
import app.ui.ItemLockViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.fragment.app.Fragment;

import app.ui2.DeferredWork;

public abstract class MoviesBaseFragment extends Fragment implements MovieClickListener {
    /**
     * Working copy of the categories while a move dialog is open. It is null otherwise, since
     * MoveConfirmListener clears it.
     */
    public ArrayList reorderedCategories;
    public MoviesViewModel viewModel;
    public MediaListAdapter movieAdapter;
    public CategoryAdapter categoryAdapter;
    public ListView categoryList;
    public SearchView searchView;
    public TextView categoryNameView;
    public View sortButton;
    public TextView sortLabel;
    /**
     * Set on each unlocked category tap. MoviesCallback reads its name when items arrive, so it
     * must be set before the first items result.
     */
    public MovieCategory selectedCategory;
    // Sort mode: 0=Default, 1=Added, 2=A-Z, 3=Z-A (default: Added = index 1)
    public int sortIndex = 1; // Default: Added
    /**
     * Indexed by sortIndex and by the index the sort chooser returns, so the label order matches
     * the sort mode numbers.
     */
    public final String[] sortOptions = new String[]{"Default", "Added", "A - Z", "Z - A"};
    /**
     * The no-argument constructor binds the handler to the looper of the thread that builds the
     * fragment.
     */
    public final Handler handler = new Handler();
    /**
     * Row restored in the category list when categories arrive. 0, the first row, by default.
     */
    public int selectedCategoryPosition = 0;
    //  Move state
    public boolean moveActive = false;
    /**
     * Start row of a moveActive move, or -1 when none is in progress.
     */
    public int movePosition = -1;
    /**
     * Set after a saved move so the next categories result selects that category by id rather than
     * by position. It is cleared once found.
     */
    public String focusCategoryId = null;
    /**
     * Index of the row being moved within reorderedCategories, or -1 when none.
     */
    public int movingIndex = -1;

    /**
     * These two ids are the favorites and continue-watching entries that selectCategory loads
     * specially.
     */
    public static boolean isPseudoCategory(MovieCategory movieCategory) {
        return "-1".equals(movieCategory.getCatId()) || "-2".equals(movieCategory.getCatId());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // view model scoped to the host activity
        BaseActivity activity = (BaseActivity) this.requireActivity();
        ViewModelStore store = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass<MoviesViewModel> modelClass = Reflection.getOrCreateKotlinClass(MoviesViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // A class without a qualified name can't form the key below, hence the exception.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key matches the default key that ViewModelProvider builds, so any code asking the
        // activity for MoviesViewModel in the usual way gets this same instance.
        this.viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));
        this.categoryList = (ListView)view.findViewById(R.id.rv_packages);
        // getRecyclerView is read here, so subclasses must assign their grid before calling
        // super.onViewCreated.
        this.movieGridView = this.getRecyclerView();
        this.searchView = (SearchView)view.findViewById(R.id.search_view);
        this.categoryNameView = (TextView)view.findViewById(R.id.tv_category_name);
        this.sortButton = view.findViewById(R.id.btn_sort);
        this.sortLabel = (TextView)view.findViewById(R.id.sort_label);
        EditText editText = (EditText)this.searchView.findViewById(R.id.search_src_text);
        editText.setTextColor(this.getResources().getColor(R.color.colorPrimary));
        editText.setHintTextColor(this.getResources().getColor(R.color.grey_light));

        editText.setOnClickListener(new MoviesClickListener(this, 1));

        ((ImageView)this.searchView.findViewById(R.id.search_close_btn)).setImageResource(R.drawable.ic_close_white_24dp);
        ((ImageView)this.searchView.findViewById(R.id.search_button)).setImageResource(R.drawable.ic_search_white);
        // Not iconified keeps the search field expanded. clearFocus afterwards keeps the keyboard
        // from opening when the screen appears.
        this.searchView.setIconified(false);
        this.searchView.clearFocus();
        this.searchView.setOnQueryTextListener(new QueryTextListener(4, this));
        this.sortLabel.setText(this.sortOptions[this.sortIndex]);
        MoviesViewModel moviesViewModel = this.viewModel;
        moviesViewModel.sortMode = this.sortIndex;
        // If the activity-scoped model already holds movies, for example after the view is
        // recreated, they are re-sorted by the current mode and republished at once.
        if (!moviesViewModel.allMovies.isEmpty()) {
            MutableLiveData items = moviesViewModel.items;
            // Sorting a copy leaves allMovies in its loaded order, so each re-sort starts from the
            // same source.
            ArrayList list = new ArrayList<>(moviesViewModel.allMovies);
            moviesViewModel.sortMovies(list);
            items.setValue(list);
        }
        this.sortButton.setOnClickListener(new MoviesClickListener(this, 2));
        Context context = this.requireContext();
        // The adapter gets its context by field assignment right after creation, before the list
        // uses it.
        CategoryAdapter adapter = new CategoryAdapter(3);
        adapter.context = context;
        this.categoryAdapter = adapter;
        this.categoryList.setAdapter(adapter);
        this.movieAdapter = new MediaListAdapter(this.requireContext(), this);
        this.movieGridView.setAdapter(this.movieAdapter);
        // Only the long-press handler is set here. The tap handler is attached by the categories
        // observer once a non-empty list arrives, so taps do nothing before that.
        this.categoryList.setOnItemLongClickListener(new CategoryLongClickListener(0, this));
        // MoviesCallback kind 3 falls into its default case, the one that fills the category list.
        this.viewModel.categories.observe(this.getViewLifecycleOwner(), new MoviesCallback(this, 3));
    }

    public abstract RecyclerView getRecyclerView();

    @Override
    public final void onMovieClick(int position, View view) {
        // position indexes the adapter's current list. The poster view becomes the shared element
        // under the transition_poster name.
        Movie movie = (Movie)this.movieAdapter.items.get(position);
        Intent intent = new Intent(this.requireContext(), MovieInfoActivity.class);
        intent.putExtra("id", movie.getId());
        Bundle options = ActivityOptions.makeSceneTransitionAnimation(this.requireActivity(), view.findViewById(R.id.iv_poster), this.getString(R.string.transition_poster)).toBundle();
        this.startActivity(intent, options);
    }

    /**
     * Ends a moveActive move. When saved with a start row, it writes one-based orders for every
     * real category in the adapter's current order, remembers the category now at the start row,
     * schedules DeferredWork after 800 ms and restores the selection. When cancelled, or when no
     * start row exists, it reloads the categories. A saved move with a null or empty adapter list
     * returns without writing, reloading or showing a toast.
     */
    public final void finishCategoryMove(boolean saved) {
        moveActive = false;
        int startPos = movePosition;
        movePosition = -1;

        if (saved && startPos >= 0) {
            List current = categoryAdapter.getItems();
            if (current != null && !current.isEmpty()) {
                // The id is whatever category now sits at the start row. The categories observer
                // later uses it to reselect that row by id.
                focusCategoryId = ((MovieCategory) current.get(startPos)).getCatId();

                for (int i = 0; i < current.size(); i++) {
                    MovieCategory cat = (MovieCategory) current.get(i);
                    ItemLockViewModel lockViewModel = viewModel;
                    String catId = cat.getCatId();
                    // the built-in categories -1 and -2 get no stored order
                    if (!"-1".equals(catId) && !"-2".equals(catId)) {
                        // Example: with favorites at index 0 and a real category at index 1, that
                        // category is stored as order 2.
                        lockViewModel.repository.setItemOrder(catId, "item_group_movie_category", String.valueOf(i + 1));
                    }
                }

                DeferredWork r = new DeferredWork(9, this);
                // The delayed work goes through the fragment's handler and runs 800 ms after the
                // orders are written.
                handler.postDelayed(r, 800L);

                if (startPos < current.size()) selectedCategoryPosition = startPos;
                Toasts.show(requireContext(), "Category order saved");
            }
            return;
        }
        // Reached when the move was not saved, or was saved with a start row below 0.
        viewModel.loadCategories();
        Toasts.show(requireContext(), "Move cancelled");
    }


    public RecyclerView movieGridView;

    /**
     * Falls back to 1 when the grid is missing or its layout manager is not a GridLayoutManager.
     * MoviesTvFragment replaces this with its stored count.
     */
    public int getColumnCount() {
        RecyclerView recyclerView = this.movieGridView;
        if (recyclerView == null) {
            return 1;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    /**
     * Id -1 loads favorites, -2 loads continue watching, and every other id goes to loadCategory.
     * Results land in the view model, not here.
     */
    public final void selectCategory(MovieCategory movieCategory) {
        String selectedId = movieCategory.getCatId();
        if ("-1".equals(selectedId)) {
            MoviesViewModel moviesViewModel = this.viewModel;
            // Loading is flagged before subscribing. Results and errors go to
            // MoviesViewModelCallback kinds 5 and 6.
            moviesViewModel.setLoading(true);
            CompositeDisposable disposables = moviesViewModel.disposables;
            DataStream source = moviesViewModel.repository.dao.getFavoriteMovies();
            // The DAO query runs on the io scheduler, and the scheduling wrapper hands its results
            // to the observer on the main thread.
            DataStream scheduled = source.subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            MoviesViewModelCallback onResult = new MoviesViewModelCallback(moviesViewModel, 5);
            MoviesViewModelCallback onError = new MoviesViewModelCallback(moviesViewModel, 6);
            ConsumerObserver observer = new ConsumerObserver(onResult, 1, onError);
            try {
                // Subscribes through subscribeActual directly. A NullPointerException passes
                // through unchanged, and any other Throwable is wrapped by ErrorHelper before
                // being rethrown.
                scheduled.subscribeActual(new SchedulingObserver(observer, mainThread));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw ErrorHelper.wrap(e, "subscribeActual failed", e);
            }
            // Adding the observer to the view model's disposables lets the model dispose of this
            // query together with its others.
            disposables.add(observer);
            return;
        }

        if ("-2".equals(selectedId)) {
            this.viewModel.loadContinueWatching();
            return;
        }

        this.viewModel.loadCategory(selectedId);
    }

    @Override
    public final void onContinueWatchingRemove(int position) {
        MovieCategory category = this.selectedCategory;
        // Removal is offered only while continue watching is the selected category; on any other
        // category the call does nothing.
        if (category != null && "-2".equals(category.getCatId())) {
            Movie movie = (Movie)this.movieAdapter.items.get(position);
            if (movie != null) {
                DispatchRunnable r = new DispatchRunnable(this, 12, movie);
                // Nothing is removed here. The movie travels inside the runnable handed to the
                // confirmation dialog.
                Dialogs.confirm(this.requireActivity(), R.string.remove_from_continue_watching, R.string.remove_from_continue_watching_text, r);
            }
        }
    }

    public final void showKeyboard(View view) {
        // "input_method" is Context.INPUT_METHOD_SERVICE. If the service is null, the request is
        // skipped.
        InputMethodManager inputMethodManager = (InputMethodManager) this.requireContext().getSystemService("input_method");
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.showSoftInput(view, 0);
    }
}
