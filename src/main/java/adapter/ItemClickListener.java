package adapter;

import android.view.View;

/**
 * Click on an item of a media list, shared by the series and history listeners.
 */
public interface ItemClickListener {
    default void onItemClick(int position, View view) {
    }
}
