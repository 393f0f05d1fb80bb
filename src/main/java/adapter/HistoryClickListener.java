package adapter;

import android.view.View;

/**
 * Callbacks of a watch-history list; long press asks to remove the entry.
 */
public interface HistoryClickListener extends ItemClickListener {
    default void onHistoryClick(int position, View view) {
        onItemClick(position, view);
    }

    default void onHistoryFocused(int position) {
    }

    default void onRemoveItem(int position) {
    }
}
