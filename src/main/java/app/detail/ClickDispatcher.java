/*
 * Routes a view click to one of eight actions chosen by kind, each casting the three captured
 * objects to the types it expects. Kind 0 opens a season chooser, 1 hands a dialog and update
 * config to HomeActivity.installUpdate, and 2 to 4 dismiss a dialog and lock a live, movie or
 * series category. Kind 5 shows a single-choice day picker for the program guide, while 6 and the
 * default read two checkboxes into a fragment's filter and close its dialog.
 */
package app.detail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.evdenix.app.R;
import com.evdenix.app.data.model.AppUpdateConfig;
import com.evdenix.app.data.model.LiveCategory;
import com.evdenix.app.data.model.MovieCategory;
import com.evdenix.app.data.model.SeriesCategory;
import com.evdenix.app.data.model.series.SeriesInfoResponse;
import app.ui.ItemLockViewModel;
import com.evdenix.app.ui.home.HomeActivity;
import com.evdenix.app.ui.live.LiveFragment;
import com.evdenix.app.ui.movies.MoviesBaseFragment;
import com.evdenix.app.ui.series.SeriesBaseFragment;
import com.evdenix.app.utils.Dialogs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import adapter.CategoryAdapter;
import dialogs.DialogBuilder;
import dialogs.DialogParams;
import epg.DaySelectListener;
import epg.EpgProgramBrowseFragment;
import filterlist.FilterListFragment;
import program.DaySlot;
import app.ui2.ContinueWatchingFragment;

/**
 * Click listener whose behaviour is chosen by {@code kind} and works on the captured objects.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Second captured object; its type depends on kind.
     */
    public final Object argument;
    /**
     * Object the chosen action works on, usually the fragment or activity.
     */
    public final Object target;
    /**
     * Third captured object, such as the category, update config or second checkbox.
     */
    public final Object extra;
    /**
     * Selects the action in onClick; any value other than 0 to 6 runs the default filter branch.
     */
    public final int kind;

    /**
     * Parameters arrive as (target, argument, extra, kind); the trailing int is stored as kind.
     */
    public ClickDispatcher(Object target, Object i, Object j, int argument) {
        this.kind = argument;
        this.target = target;
        this.argument = i;
        this.extra = j;
    }

    @Override
    public final void onClick(View view) {
        final int kind = this.kind;
        final Object extra = this.extra;
        final Object argument = this.argument;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                SeriesInfoFragment p2 = (SeriesInfoFragment) target;
                String[] seasons = (String[]) argument;
                SeriesInfoResponse seasonsInfo = (SeriesInfoResponse) extra;
                // The chooser opens on the fragment's current season, and a TaggedHolder with tag
                // 0 receives the pick together with the response and the season labels.
                Dialogs.chooseOne(p2.requireContext(), p2.getString(R.string.season), seasons, p2.selectedSeason, new TaggedHolder(p2, seasonsInfo, seasons, 0));
                return;
            }
            case 1:
                HomeActivity.installUpdate((HomeActivity) target, (AlertDialog) argument, (AppUpdateConfig) extra);
                return;
            case 2: {
                LiveFragment liveFragment = (LiveFragment) target;
                Dialog dialog = (AlertDialog) argument;
                LiveCategory category = (LiveCategory) extra;
                dialog.dismiss();
                ItemLockViewModel viewModel = liveFragment.itemViewModel;
                String id = category.getId();
                viewModel.getClass();
                // Ids "-1" and "-2" skip the persisted lock, but the category is still marked
                // locked in the list below when the list is non-empty.
                if (!"-1".equals(id) && !"-2".equals(id)) {
                    viewModel.lockItem(id, "item_group_live_category", "item_type_lock", "item_action_true");
                }
                CategoryAdapter categoryAdapter = liveFragment.categoryAdapter;
                List items = categoryAdapter.items;
                // The in-memory flag and the adapter refresh happen only when the adapter holds a
                // non-empty list.
                if (items != null && !items.isEmpty()) {
                    category.setLocked(Boolean.TRUE);
                    categoryAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 3: {
                MoviesBaseFragment moviesFragment = (MoviesBaseFragment) target;
                Dialog dialog = (AlertDialog) argument;
                MovieCategory moviesBaseFragment = (MovieCategory) extra;
                dialog.dismiss();
                ItemLockViewModel viewModel = moviesFragment.viewModel;
                String catId = moviesBaseFragment.getCatId();
                viewModel.getClass();
                // Same rule as the live branch, applied to the movie category id with the movie
                // group key.
                if (!"-1".equals(catId) && !"-2".equals(catId)) {
                    viewModel.lockItem(catId, "item_group_movie_category", "item_type_lock", "item_action_true");
                }
                CategoryAdapter categoryAdapter = moviesFragment.categoryAdapter;
                List items = categoryAdapter.items;
                if (items != null && !items.isEmpty()) {
                    moviesBaseFragment.setLocked(Boolean.TRUE);
                    categoryAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 4: {
                SeriesBaseFragment seriesFragment = (SeriesBaseFragment) target;
                Dialog dialog = (AlertDialog) argument;
                SeriesCategory seriesBaseFragment = (SeriesCategory) extra;
                dialog.dismiss();
                ItemLockViewModel viewModel = seriesFragment.viewModel;
                String catId = seriesBaseFragment.getCatId();
                viewModel.getClass();
                // Same rule again for series categories, using the series group key.
                if (!"-1".equals(catId) && !"-2".equals(catId)) {
                    viewModel.lockItem(catId, "item_group_series_category", "item_type_lock", "item_action_true");
                }
                CategoryAdapter categoryAdapter2 = seriesFragment.categoryAdapter;
                List items = categoryAdapter2.items;
                if (items != null && !items.isEmpty()) {
                    seriesBaseFragment.setLocked(Boolean.TRUE);
                    categoryAdapter2.notifyDataSetChanged();
                }
                return;
            }
            case 5: {
                List days = (List) target;
                EpgProgramBrowseFragment i2 = (EpgProgramBrowseFragment) argument;
                View anchor = (View) extra;
                DialogBuilder builder = new DialogBuilder(view.getContext());
                DialogParams params = builder.params;
                params.title = params.context.getText(R.string.programguide_day_time_selector_title);
                // Collects every DaySlot label in order; the list is presized to the collection
                // size, or 10 when days is not a Collection.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(days, 10));
                Iterator iterator = days.iterator();
                while (iterator.hasNext()) {
                    arrayList.add(((DaySlot) iterator.next()).label);
                }
                CharSequence[] labels = (CharSequence[]) arrayList.toArray(new String[0]);
                int selectedDay = i2.selectedDayIndex;
                DaySelectListener listener = new DaySelectListener(i2, anchor, days);
                params.items = labels;
                params.listener = listener;
                // The fragment's selected day index pre-checks one entry, and DaySelectListener
                // receives the fragment, the anchor view and the day list.
                params.checkedItem = selectedDay;
                params.singleChoice = true;
                builder.create().show();
                return;
            }
            case 6: {
                ContinueWatchingFragment compatDrawable2 = (ContinueWatchingFragment) target;
                CompoundButton moviesCheckBox = (CheckBox) argument;
                CompoundButton seriesCheckBox = (CheckBox) extra;
                compatDrawable2.getClass();
                // Both flags are stored before applyFilter runs so the filter uses the new
                // choices, and the dialog is dismissed only afterwards.
                compatDrawable2.showMovies = moviesCheckBox.isChecked();
                compatDrawable2.showSeries = seriesCheckBox.isChecked();
                compatDrawable2.applyFilter();
                compatDrawable2.filterDialog.dismiss();
                return;
            }
            default: {
                FilterListFragment filterListFragment = (FilterListFragment) target;
                CompoundButton moviesCheckBox = (CheckBox) argument;
                CompoundButton seriesCheckBox = (CheckBox) extra;
                filterListFragment.getClass();
                // Same order as kind 6: both checkbox states are stored, the filter is applied,
                // then the dialog closes.
                filterListFragment.showMovies = moviesCheckBox.isChecked();
                filterListFragment.showSeries = seriesCheckBox.isChecked();
                filterListFragment.applyFilter();
                filterListFragment.filterDialog.dismiss();
                return;
            }
        }
    }
}
