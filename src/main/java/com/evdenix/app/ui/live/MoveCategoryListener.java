/*
 * Serves both the move button of the category options dialog and the buttons of the live reorder
 * dialog, chosen by kind. Kinds 0 to 2 dismiss the options dialog. On a television they switch the
 * screen into move mode; otherwise they build a reorder dialog with no cancel, whose buttons get
 * further listeners. Live gets new instances of this class; movies and series get their own
 * screens' classes. Kinds 3 to 6 only forward to LiveFragment, which acts on its movePosition
 * rather than on this listener's position.
 */
package com.evdenix.app.ui.live;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.ui.BaseActivity;

import com.evdenix.app.R;
import com.evdenix.app.ui.movies.CategoryReorderListener;
import com.evdenix.app.ui.movies.MoveConfirmListener;
import com.evdenix.app.ui.movies.MoviesBaseFragment;
import com.evdenix.app.ui.series.SeriesBaseFragment;
import com.evdenix.app.ui.series.SeriesOrderConfirmListener;
import com.evdenix.app.ui.series.SeriesReorderListener;
import com.evdenix.app.utils.Toasts;

import java.util.ArrayList;

/**
 * Move button of the category options dialog (kind 0 live, 1 movies, 2 series): on a TV the list
 * enters key move mode, elsewhere the reorder dialog opens. Kinds 3 to 6 are the up, down, save
 * and cancel buttons of the live reorder dialog.
 */
public final class MoveCategoryListener implements View.OnClickListener {
    public final Object fragment;
    public final AlertDialog dialog;
    /**
     * Index of the category the options dialog was opened for; it becomes the starting
     * movePosition.
     */
    public final int position;
    public final int kind;

    public MoveCategoryListener(Object fragment, AlertDialog dialog, int position, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Up and down move one step; moveCategory rejects steps off either end or onto a
            // built-in category.
            case 3:
                ((LiveFragment) fragment).moveCategory(-1);
                return;
            case 4:
                ((LiveFragment) fragment).moveCategory(1);
                return;
            case 5:
            case 6:
                // Save and cancel both close the reorder dialog before the move ends, and only
                // kind 5 saves.
                dialog.dismiss();
                ((LiveFragment) fragment).finishCategoryMove(kind == 5);
                return;
            default:
                break;
        }
        // Kinds 0 to 2 close the options dialog first, in both the television and the dialog path.
        dialog.dismiss();
        Fragment host = (Fragment) fragment;
        // The activity must be a BaseActivity, or the cast fails.
        if (((BaseActivity) host.requireActivity()).isTelevision()) {
            startKeyMove();
            Toasts.show(host.requireContext(), host.getString(R.string.move_category_hint));
            return;
        }
        View dialogView = host.getLayoutInflater().inflate(R.layout.dialog_reorder_categories, null);
        ListView listView = (ListView) dialogView.findViewById(R.id.reorder_list);
        View upButton = dialogView.findViewById(R.id.btn_move_up);
        View downButton = dialogView.findViewById(R.id.btn_move_down);
        View saveButton = dialogView.findViewById(R.id.btn_save);
        View cancelButton = dialogView.findViewById(R.id.btn_cancel);
        // Not cancellable, so back or an outside touch cannot close it; only its save and cancel
        // buttons do.
        AlertDialog reorderDialog = new AlertDialog.Builder(host.requireContext()).setView(dialogView).setCancelable(false).create();
        switch (kind) {
            case 1: {
                MoviesBaseFragment movies = (MoviesBaseFragment) fragment;
                // Movies and series edit a new list made here, kept on the fragment together with
                // the moving index for their own listeners.
                movies.reorderedCategories = new ArrayList(movies.categoryAdapter.getItems());
                movies.movingIndex = position;
                CategoryOrderAdapter adapter = new CategoryOrderAdapter(movies, movies.reorderedCategories, 1);
                listView.setAdapter(adapter);
                upButton.setOnClickListener(new CategoryReorderListener(movies, adapter, listView, 0));
                downButton.setOnClickListener(new CategoryReorderListener(movies, adapter, listView, 1));
                saveButton.setOnClickListener(new MoveConfirmListener(movies, reorderDialog, 0));
                cancelButton.setOnClickListener(new MoveConfirmListener(movies, reorderDialog, 1));
                break;
            }
            case 2: {
                SeriesBaseFragment series = (SeriesBaseFragment) fragment;
                series.sortedList = new ArrayList(series.categoryAdapter.getItems());
                series.pendingIndex = position;
                CategoryOrderAdapter adapter = new CategoryOrderAdapter(series, series.sortedList, 2);
                listView.setAdapter(adapter);
                upButton.setOnClickListener(new SeriesReorderListener(series, adapter, listView, 0));
                downButton.setOnClickListener(new SeriesReorderListener(series, adapter, listView, 1));
                saveButton.setOnClickListener(new SeriesOrderConfirmListener(series, reorderDialog, 0));
                cancelButton.setOnClickListener(new SeriesOrderConfirmListener(series, reorderDialog, 1));
                break;
            }
            default: {
                LiveFragment live = (LiveFragment) fragment;
                live.moveActive = true;
                live.movePosition = position;
                // Live hands the dialog the category adapter's own list and keeps the dialog
                // adapter in reorderAdapter. This lets moveCategory's swaps show in both lists and
                // finishCategoryMove save from the category adapter.
                CategoryOrderAdapter adapter = new CategoryOrderAdapter(live, live.categoryAdapter.getItems(), 0);
                listView.setAdapter(adapter);
                live.reorderAdapter = adapter;
                // Kinds 3 to 6 do not use the position passed here; they act on live.movePosition.
                upButton.setOnClickListener(new MoveCategoryListener(live, reorderDialog, position, 3));
                downButton.setOnClickListener(new MoveCategoryListener(live, reorderDialog, position, 4));
                saveButton.setOnClickListener(new MoveCategoryListener(live, reorderDialog, position, 5));
                cancelButton.setOnClickListener(new MoveCategoryListener(live, reorderDialog, position, 6));
                break;
            }
        }
        // The dialog opens with the moving category in view.
        listView.setSelection(position);
        reorderDialog.show();
    }

    private void startKeyMove() {
        // Each screen gets its move flag and index under its own field names. Its list is then
        // scrolled to that row and focused so the remote works on it.
        switch (kind) {
            case 1: {
                MoviesBaseFragment movies = (MoviesBaseFragment) fragment;
                movies.moveActive = true;
                movies.movePosition = position;
                movies.categoryList.setSelection(position);
                movies.categoryList.requestFocus();
                return;
            }
            case 2: {
                SeriesBaseFragment series = (SeriesBaseFragment) fragment;
                series.pendingMove = true;
                series.movePosition = position;
                series.categoryList.setSelection(position);
                series.categoryList.requestFocus();
                return;
            }
            default: {
                LiveFragment live = (LiveFragment) fragment;
                live.moveActive = true;
                live.movePosition = position;
                live.categoryListView.setSelection(position);
                live.categoryListView.requestFocus();
            }
        }
    }
}
