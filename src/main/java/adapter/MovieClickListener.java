package adapter;

import android.view.View;

/**
 * Callbacks of a movie poster list: click, focus and long-press removal from continue watching.
 */
public interface MovieClickListener {
    void onMovieClick(int position, View view);

    default void onMovieFocused(int position) {
    }

    default void onContinueWatchingRemove(int position) {
    }
}
