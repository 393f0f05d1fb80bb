/*
 * Runs the live TV screen: a category list and the open category's channel list beside an
 * ExoPlayer view, all fed by the LiveViewModel scoped to the activity. onViewCreated binds the
 * views, builds both adapters and the player, wires the list, editor and controller listeners, and
 * observes the view model's category and stream LiveData. One main-thread handler carries every
 * delayed action, and onDestroyView clears it before releasing the player. playChannel uses
 * playingPosition to tell a fresh pick from a repeated one. Category moves share movePosition and
 * reorderAdapter with MoveCategoryListener, and finishCategoryMove ends a move by reloading from
 * the view model.
 */
package com.evdenix.app.ui.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.evdenix.app.R;
import com.evdenix.app.data.model.LiveCategory;
import com.evdenix.app.data.model.LiveStream;
import com.evdenix.app.utils.NativeConfig;
import com.evdenix.app.utils.Toasts;

import java.util.Collections;
import java.util.List;

import adapter.CategoryAdapter;
import util.version.TaggedWrapper;
import widget.QueryListener;

/**
 * Live TV: category and channel lists beside the player, channel-number entry, favourites,
 * history, search, category lock and move, and the programme guide.
 */
public class LiveFragment extends Fragment implements TextView.OnEditorActionListener {
    public static final String[] LABELS = new String[0];
    public static final String[] items = LABELS;

    public LiveViewModel itemViewModel;
    public CategoryAdapter categoryAdapter;
    public CategoryAdapter streamAdapter;
    public ListView categoryListView;
    public ListView streamListView;
    public View listPanel;
    public PlayerView playerView;
    public ExoPlayer player;
    public View epgContainer;
    public View epgButton;
    public EpgGuideFragment epgGuideFragment;
    public View infoOverlay;
    public EditText inputField;
    public QueryListener queryListener;
    public TextView channelNumberView;
    public int channelNumberTicks;
    /**
     * Digits typed so far. They are kept while the number view is visible and restarted once it is
     * hidden.
     */
    public String channelNumberInput = "";
    /**
     * A single handler carries every delayed runnable below, so onDestroyView can cancel them all
     * with one call.
     */
    public final Handler channelNumberHandler = new Handler(Looper.getMainLooper());
    public Runnable channelNumberRunnable;
    public Runnable hideOverlayRunnable;
    public Runnable hideControllerRunnable;
    public Runnable guideLoadRunnable;
    /**
     * channelPosition is the row that gets focus back in showLists. playingPosition is the row
     * last started, which playChannel compares against. Both stay -1 until a channel is played.
     */
    public int channelPosition = -1;
    public int playingPosition = -1;
    public int categoryPosition;
    public int openedCategoryPosition = -1;
    public boolean restoreLastChannel = true;
    public String restoreCategoryId;
    public String currentCategoryId;
    public boolean controllerVisible;
    /**
     * The index of the category being moved, or -1 when none is. MoveCategoryListener sets it and
     * finishCategoryMove clears it.
     */
    public boolean moveActive;
    public int movePosition = -1;
    /**
     * Non-null only while the live reorder dialog is open, so moveCategory can refresh that
     * dialog's list as well.
     */
    public CategoryOrderAdapter reorderAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        itemViewModel = new ViewModelProvider(requireActivity()).get(LiveViewModel.class);
        listPanel = view.findViewById(R.id.list_panel);
        categoryListView = (ListView) view.findViewById(R.id.category_list);
        streamListView = (ListView) view.findViewById(R.id.stream_list);
        playerView = (PlayerView) view.findViewById(R.id.player_view);
        epgContainer = view.findViewById(R.id.epg_container);
        epgButton = view.findViewById(R.id.epg_button);
        infoOverlay = view.findViewById(R.id.info_overlay);
        inputField = (EditText) view.findViewById(R.id.input_field);
        channelNumberView = (TextView) view.findViewById(R.id.channel_number);
        Context context = requireContext();
        // categoryAdapter is later read with getCategory and streamAdapter with getStream, so the
        // two must stay on their own lists.
        categoryAdapter = new CategoryAdapter(0);
        categoryAdapter.context = context;
        streamAdapter = new CategoryAdapter(1);
        streamAdapter.context = context;
        categoryListView.setAdapter(categoryAdapter);
        streamListView.setAdapter(streamAdapter);
        // The listener's second argument tells the lists apart: 1 for categories and 0 for
        // channels, for both click and long click.
        categoryListView.setOnItemClickListener(new LiveItemClickListener(this, 1));
        categoryListView.setOnItemLongClickListener(new LiveItemLongClickListener(this, 1));
        streamListView.setOnItemClickListener(new LiveItemClickListener(this, 0));
        streamListView.setOnItemLongClickListener(new LiveItemLongClickListener(this, 0));
        player = new ExoPlayer.Builder(context).build();
        playerView.setPlayer(player);
        playerView.setControllerVisibilityListener(new LiveListObserver(this, 0));
        epgButton.setOnClickListener(new LiveViewClickListener(this, 3));
        inputField.setOnClickListener(new LiveViewClickListener(this, 0));
        inputField.setOnEditorActionListener(this);
        queryListener = new TaggedWrapper(0, this);
        channelNumberRunnable = new LiveDelayedAction(this, 4);
        hideOverlayRunnable = new LiveDelayedAction(this, 5);
        hideControllerRunnable = new LiveDelayedAction(this, 2);
        guideLoadRunnable = new LiveDelayedAction(this, 0);
        // The observers follow the view lifecycle, so they stop when the view is destroyed and are
        // added again if it is recreated.
        itemViewModel.liveCategories.observe(getViewLifecycleOwner(), new LiveListObserver(this, 1));
        itemViewModel.liveStreams.observe(getViewLifecycleOwner(), new LiveListObserver(this, 0));
        // The first guide load waits one second on the shared handler, so onDestroyView cancels it
        // if the view goes away first.
        channelNumberHandler.postDelayed(guideLoadRunnable, 1000L);
    }

    @Override
    public void onDestroyView() {
        // Cancels every pending delayed action first, since a null token matches all callbacks and
        // messages. It then detaches the player from the view before releasing it. A released
        // player cannot be reused, and onViewCreated builds a new one.
        channelNumberHandler.removeCallbacksAndMessages(null);
        playerView.setPlayer(null);
        player.release();
        super.onDestroyView();
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Keyboard search or done actions, or a hardware Enter key-down, submit the trimmed text
        // and return the listener's result. Enter key-up and any other action return false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            return queryListener.onSearch(view.getText().toString().trim());
        }
        return false;
    }

    public final void loadCategory(String categoryId) {
        currentCategoryId = categoryId;
        // categoryId must not be null, since equals is called on it. The loop does not stop at a
        // match, so with duplicate ids the last one is checked. An id that is not in the adapter
        // leaves categoryPosition unchanged, but the category still loads.
        for (int i = 0; i < categoryAdapter.getCount(); i++) {
            if (categoryId.equals(categoryAdapter.getCategory(i).getId())) {
                categoryPosition = i;
                categoryListView.setItemChecked(i, true);
            }
        }
        itemViewModel.loadCategory(categoryId);
    }

    /** Plays a channel of the list; the playing channel chosen again switches to full screen. */
    public final void playChannel(int position) {
        LiveStream stream = streamAdapter.getStream(position);
        // A row without a stream does nothing: no position, player or overlay changes.
        if (stream == null) {
            return;
        }
        // Example: row 4 is playing with the lists shown; picking row 4 again hides the list panel
        // and focuses the player instead of restarting. If playback is paused or the lists are
        // hidden, the same row is prepared and played again.
        if (position == playingPosition && isCategoryListVisible() && player.isPlaying()) {
            listPanel.setVisibility(View.GONE);
            playerView.requestFocus();
            return;
        }
        channelPosition = position;
        playingPosition = position;
        String url = stream.streamUrl;
        // onLiveStreamsDataReceived fills streamUrl only for streams with a channel id. A stream
        // without a URL gets one built here.
        if (url == null || url.isEmpty()) {
            url = NativeConfig.getInstance().nativeBuildLiveStreamUrl(stream.getChannelId());
        }
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.play();
        // The saved last position is the row index, not the channel id, so its meaning depends on
        // the list order at the time.
        itemViewModel.saveHistory(stream);
        itemViewModel.repository.prefs.saveLastChannelPosition(position);
        streamListView.setItemChecked(position, true);
        ((TextView) infoOverlay).setText((position + 1) + "  " + CategoryAdapter.nameOf(stream));
        infoOverlay.setVisibility(View.VISIBLE);
        // Each pick cancels the pending hides before posting new ones. The overlay and controller
        // therefore stay up for 3 seconds after the latest pick.
        channelNumberHandler.removeCallbacks(hideOverlayRunnable);
        channelNumberHandler.postDelayed(hideOverlayRunnable, 3000L);
        channelNumberHandler.removeCallbacks(hideControllerRunnable);
        channelNumberHandler.postDelayed(hideControllerRunnable, 3000L);
    }

    public final boolean isCategoryListVisible() {
        return listPanel.getVisibility() == View.VISIBLE;
    }

    /** Back from full screen: the lists show again with the playing channel focused. */
    public final void showLists() {
        listPanel.setVisibility(View.VISIBLE);
        streamListView.requestFocus();
        // channelPosition is -1 until a channel is played. In that case only focus moves and no
        // row is selected.
        if (channelPosition >= 0) {
            streamListView.setSelection(channelPosition);
        }
    }

    /** A digit typed on the remote; the channel of the typed number plays after a pause. */
    public final void onNumberKey(int digit) {
        // A hidden number view means the last entry is over, so this digit starts a new number.
        if (channelNumberView.getVisibility() != View.VISIBLE) {
            channelNumberInput = "";
        }
        channelNumberInput = channelNumberInput + digit;
        channelNumberTicks = 0;
        channelNumberView.setText(channelNumberInput);
        channelNumberView.setVisibility(View.VISIBLE);
        // Each digit restarts the one-second wait. Typing 1 then 2 within a second shows "12", and
        // the commit runs once, a second after the 2. postAtTime counts on the uptimeMillis clock,
        // so the deadline is built from it.
        channelNumberHandler.removeCallbacks(channelNumberRunnable);
        channelNumberHandler.postAtTime(channelNumberRunnable, SystemClock.uptimeMillis() + 1000L);
    }

    public final void showToast(String message) {
        Toasts.show(requireContext(), message);
    }

    public final void showInputPopup(View view) {
        // Focus comes first because the input method shows for the focused view. A missing manager
        // service is skipped.
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The guide is removed too, so that showing it again resumes it and loads the open category. */
    public final void hideEpgGuide() {
        epgContainer.setVisibility(View.GONE);
        if (epgGuideFragment != null) {
            // commitNow removes the guide synchronously, before focus returns to the channel list.
            // epgGuideFragment itself is not cleared.
            getChildFragmentManager().beginTransaction().remove(epgGuideFragment).commitNow();
        }
        streamListView.requestFocus();
    }

    /** Moves the category being moved one place up (-1) or down (1), never onto a built-in one. */
    public final void moveCategory(int delta) {
        // The reorder dialog's adapter was given this same list by MoveCategoryListener, which is
        // why both adapters are notified after a swap.
        List categories = categoryAdapter.getItems();
        int to = movePosition + delta;
        // Nothing happens without a move in progress (movePosition -1) or when the step would
        // leave the list. For example, moving index 0 up gives to = -1 and returns.
        if (categories == null || movePosition < 0 || to < 0 || to >= categories.size()) {
            return;
        }
        String targetId = ((LiveCategory) categories.get(to)).getId();
        // "-1" and "-2" are the favourites and history entries (see LiveViewModel.loadCategory),
        // and a real category cannot swap onto them. Example: with favourites at index 0, moving
        // index 1 up targets "-1" and stops.
        if ("-1".equals(targetId) || "-2".equals(targetId)) {
            return;
        }
        Collections.swap(categories, movePosition, to);
        // movePosition follows the moved item, so repeated presses keep moving the same category.
        movePosition = to;
        categoryAdapter.notifyDataSetChanged();
        if (reorderAdapter != null) {
            reorderAdapter.notifyDataSetChanged();
        }
        categoryListView.setSelection(to);
    }

    /** Ends a move: a saved one stores the 1-based order, either way the stored order is shown. */
    public final void finishCategoryMove(boolean save) {
        List categories = categoryAdapter.getItems();
        // Saving needs a move in progress with an index inside the list. Otherwise, and on cancel,
        // only the cancelled message shows.
        if (save && categories != null && movePosition >= 0 && movePosition < categories.size()) {
            restoreCategoryId = ((LiveCategory) categories.get(movePosition)).getId();
            for (int i = 0; i < categories.size(); i++) {
                String id = ((LiveCategory) categories.get(i)).getId();
                if (!"-1".equals(id) && !"-2".equals(id)) {
                    // Each real category stores its index plus one, and built-in rows still count
                    // toward it. With favourites at 0 and history at 1, the category at index 2
                    // stores "3".
                    itemViewModel.repository.setItemOrder(id, "item_group_live_category", String.valueOf(i + 1));
                }
            }
            showToast(getString(R.string.category_order_saved));
        } else {
            showToast(getString(R.string.move_cancelled));
        }
        // Move state is cleared on both paths. The fetch rebuilds the lists from storage, so a
        // cancelled move's swaps disappear and a saved one reappears in its stored order.
        moveActive = false;
        movePosition = -1;
        reorderAdapter = null;
        itemViewModel.fetchLiveStreams();
    }
}
