/*
 * Moves focus from the first row of a list to a given view when D-pad up is pressed, consuming
 * only that key-down event. Kind 0 reads the list from a ContinueWatchingFragment through
 * getRecyclerView, and any other kind reads it from a ListingFragment through getListView. Apart
 * from that, both branches apply the same first-row test.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.x0_2;

import androidx.fragment.app.Fragment;

import listing.ListingFragment;

public final class FocusUpKeyListener implements View.OnKeyListener {
    public final int kind;
    public final Fragment owner;
    public final View focusView;

    public FocusUpKeyListener(Fragment owner, View focusView, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.focusView = focusView;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (this.kind) {
            case 0: {
                ContinueWatchingFragment fragment = (ContinueWatchingFragment) this.owner;
                if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_DPAD_UP == keyCode) {
                    // getFocusedChild gives the direct child holding focus; when there is none,
                    // the key is not consumed.
                    View focus = fragment.getRecyclerView().getFocusedChild();
                    if (focus != null) {
                        int position = x0_2.M(focus);
                        RecyclerView.LayoutManager layoutManager = fragment.getRecyclerView().getLayoutManager();
                        // The row width is the span count of a GridLayoutManager, or 1 for any
                        // other layout manager. With 4 spans, positions 0 to 3 send focus up,
                        // while position 4 returns false and leaves the key to the list's default
                        // handling.
                        int columns = (layoutManager instanceof GridLayoutManager) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                        // Only the first row moves focus up to the filter button
                        if (position >= 0 && position < columns) {
                            this.focusView.requestFocus();
                            return true;
                        }
                    }
                }

                return false;
            }

            default: {
                ListingFragment owner = (ListingFragment) this.owner;

                if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_DPAD_UP == keyCode) {

                    View focus = owner.getListView().getFocusedChild();

                    if (focus != null) {

                        int position = x0_2.M(focus);

                        RecyclerView.LayoutManager layoutManager = owner.getListView().getLayoutManager();

                        int columns = (layoutManager instanceof GridLayoutManager) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;

                        // Negative positions fail this test, so they never move focus.
                        if (position >= 0 && position < columns) {

                            focusView.requestFocus();
                            return true;
                        }
                    }
                }

                return false;
            }
        }
    }
}
