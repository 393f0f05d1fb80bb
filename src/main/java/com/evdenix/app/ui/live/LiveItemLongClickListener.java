/*
 * Handles long presses in LiveFragment's lists. On the channel list (kind 0) it either offers
 * removal from history or toggles the favourite mark, both in storage and on the shown item. On
 * the category list it opens a dialog to lock, unlock or move the category, except for the two
 * fixed ids -1 and -2. Every path returns true, so the press is consumed.
 */
package com.evdenix.app.ui.live;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.evdenix.app.R;
import com.evdenix.app.data.model.LiveCategory;
import com.evdenix.app.data.model.LiveStream;
import com.evdenix.app.ui.home.DialogDismissListener;
import com.evdenix.app.utils.Dialogs;

import java.util.List;

import app.detail.DispatchRunnable;
import adapter.CategoryAdapter;
import app.ui.ItemLockViewModel;

public final class LiveItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final int kind;

    public final LiveFragment fragment;

    public LiveItemLongClickListener(LiveFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
        switch (kind) {
            case 0: {
                LiveStream stream = fragment.streamAdapter.getStream(position);
                // A null stream at the position does nothing but still consumes the press.
                if (stream != null) {
                    if ("-2".equals(fragment.currentCategoryId)) {
                        // In the history category a long click offers removal instead of toggling the favourite.
                        Dialogs.confirm(fragment.requireActivity(), R.string.remove_from_history,
                                R.string.remove_from_history_text, new DispatchRunnable(fragment, 11, stream));
                    } else {
                        ItemLockViewModel itemViewModel = fragment.itemViewModel;
                        String channelId = stream.getChannelId().toString();
                        // The stored state, not the stream's own favourite flag, decides the
                        // direction: a favourite is cleared, and anything else is set.
                        if (itemViewModel.repository.dao.isItemOfType(channelId, "item_group_live_stream", "item_type_favourite")) {
                            fragment.itemViewModel.setItemAction(stream.getChannelId().toString(), "item_group_live_stream",
                                    "item_type_favourite", "item_action_false");
                            CategoryAdapter adapter = fragment.streamAdapter;
                            List items = adapter.items;
                            // The shown item is only updated when the adapter holds items. The
                            // stream object is changed in place, so the list redraws with the new
                            // flag without reloading.
                            if (items != null && !items.isEmpty()) {
                                stream.setIsFavorite(0);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            fragment.itemViewModel.setItemAction(stream.getChannelId().toString(), "item_group_live_stream",
                                    "item_type_favourite", "item_action_true");
                            CategoryAdapter adapter = fragment.streamAdapter;
                            List items = adapter.items;
                            if (items != null && !items.isEmpty()) {
                                stream.setIsFavorite(1);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                return true;
            }

            default: {
                LiveCategory category = fragment.categoryAdapter.getCategory(position);
                // Ids -1 and -2 are refused with a toast, and every other id gets the options
                // dialog.
                if (!"-1".equals(category.getId()) && !"-2".equals(category.getId())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                    View dialogView = fragment.getLayoutInflater().inflate(R.layout.category_options_dialog, null);
                    Button lockButton = (Button) dialogView.findViewById(R.id.button_lock);
                    View moveButton = (Button) dialogView.findViewById(R.id.button_move);
                    View cancelButton = (Button) dialogView.findViewById(R.id.button_cancel);
                    // The lock state is read once here and LockToggleListener receives it, so the
                    // button label and the action agree while the dialog is open.
                    boolean locked = fragment.itemViewModel.isItemLocked(category.getId(), "item_group_live_category");
                    lockButton.setText(locked ? R.string.remove_lock : R.string.add_lock);
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.show();
                    lockButton.setOnClickListener(new LockToggleListener(fragment, dialog, locked, category, 0));
                    moveButton.setOnClickListener(new MoveCategoryListener(fragment, dialog, position, 0));
                    cancelButton.setOnClickListener(new DialogDismissListener(dialog, 2));
                } else {
                    fragment.showToast(fragment.getString(R.string.category_cannot_be_moved_or_locked));
                }
                return true;
            }
        }
    }

}
