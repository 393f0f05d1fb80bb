/*
 * Base for list fragments that filter by content type. It keeps whether movies and series are
 * shown, and builds a filter dialog whose two checkboxes start from those flags. Subclasses apply
 * the choice through applyFilter. The apply button hands both checkboxes to a ClickDispatcher of
 * kind 7, and cancel dismisses through DialogDismissListener.
 */
package filterlist;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CompoundButton;

import app.detail.ClickDispatcher;

import com.evdenix.app.R;
import com.evdenix.app.ui.home.DialogDismissListener;

import listing.ListingFragment;

/**
 * A list that can show movies, series or both; the filter dialog applies its choice through
 * ClickDispatcher (kinds from 7 on).
 */
public abstract class FilterListFragment extends ListingFragment {
    /**
     * Both flags start true, so a list that has never been filtered shows every item.
     */
    public boolean showMovies = true;
    public boolean showSeries = true;
    /**
     * Replaced by each showFilterDialog call.
     */
    public AlertDialog filterDialog;

    public abstract void applyFilter();

    /** Opens the filter dialog with the current choice checked. */
    public final void showFilterDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_filter, null);
        CompoundButton moviesBox = dialogView.findViewById(R.id.checkbox_movies);
        CompoundButton seriesBox = dialogView.findViewById(R.id.checkbox_series);
        moviesBox.setChecked(showMovies);
        seriesBox.setChecked(showSeries);
        // The dialog is built from the activity, so this must run while the fragment is attached.
        filterDialog = new AlertDialog.Builder(requireActivity()).setView(dialogView).create();
        if (filterDialog.getWindow() != null) {
            // ColorDrawable(0) is fully transparent, which lets the dialog layout draw its own
            // background.
            filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        filterDialog.show();
        // Button listeners are set after show(). They read the checkbox state only when pressed,
        // so the order does not change the result.
        dialogView.findViewById(R.id.cancel_button).setOnClickListener(new DialogDismissListener(filterDialog, 1));
        dialogView.findViewById(R.id.apply_button).setOnClickListener(new ClickDispatcher(this, moviesBox, seriesBox, 7));
    }
}
