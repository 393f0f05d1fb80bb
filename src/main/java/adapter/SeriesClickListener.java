package adapter;

import android.view.View;

/**
 * Callbacks of a series poster list; a click not handled as a series click is an item click.
 */
public interface SeriesClickListener extends ItemClickListener {
    default void onSeriesClick(int position, View view) {
        onItemClick(position, view);
    }

    default void onSeriesFocused(int position) {
    }

    default void onItemLongClick(int position) {
    }
}
