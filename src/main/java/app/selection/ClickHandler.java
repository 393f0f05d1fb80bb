package app.selection;

import widget.SortSelectionListener;

/**
 * Season picker callback; the picked index arrives as a season choice.
 */
public interface ClickHandler extends SortSelectionListener {
    void onSeasonSelected(int position);

    /**
     * Lets a season picker reuse the sort picker's listener; the index passes through unchanged.
     */
    @Override
    default void onSortSelected(int index) {
        onSeasonSelected(index);
    }
}
