/*
 * Creates a new ExoPlayer each time the fragment starts and releases it each time it stops, so
 * `player` is only set between onStart and onStop. onViewCreated must run first, because onStart
 * uses the player view and the view model found there. onStart reads the stream url and the resume
 * position from the activity's intent. onStop calls saveProgress before release, while the player
 * can still report duration and position. Reaching the end sets `ended` and finishes the activity,
 * and the stop that follows saves the title as fully watched.
 */
package vod;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.PlayerView;

import app.delegate.MultiDelegate;
import androidx.fragment.app.Fragment;

import com.evdenix.app.R;

/**
 * Plays the stream named by the activity's extras ("url", resuming at "position" ms) in an
 * ExoPlayer (HLS, MP4, MKV through MkvExtractorWrapper) and saves the progress when it stops or
 * ends. The activity hands its keys to {@link #playerView}.
 */
public abstract class VodPlayerFragment extends Fragment implements Player.Listener {
    public PlayerView playerView;
    /**
     * Set in onStart and reset to null in onStop, so a call outside that window finds no player.
     */
    public ExoPlayer player;
    public VodViewModel viewModel;
    /**
     * Once set, it stays true for this instance, and it makes saveProgress store position 0 and
     * 100 percent.
     */
    public boolean ended;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vod, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        playerView = view.findViewById(R.id.player_view);
        // The view model is scoped to the activity, so every fragment of the activity that asks
        // for VodViewModel gets this same instance.
        viewModel = new ViewModelProvider(requireActivity()).get(VodViewModel.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        Context context = requireContext();
        // The extras are not null-checked, so the activity must be started with an intent that
        // carries them, including at least "url".
        Bundle extras = requireActivity().getIntent().getExtras();
        player = new ExoPlayer.Builder(context)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(context, new MultiDelegate(2, new DefaultExtractorsFactory())))
                .build();
        player.addListener(this);
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(extras.getString("url")));
        long start = extras.getLong("position", 0L);
        // A missing or zero position starts from the beginning, and only a positive value seeks:
        // 90000 resumes at 1 min 30 s.
        if (start > 0) {
            player.seekTo(start);
        }
        // Play-when-ready is set before prepare, so playback starts as soon as enough media is
        // buffered, with no further call.
        player.setPlayWhenReady(true);
        player.prepare();
        // Focus goes to the player view so that key events delivered to the view hierarchy reach
        // its controls.
        playerView.requestFocus();
    }

    @Override
    public void onStop() {
        // Progress is saved first, because after release the player's duration and position can no
        // longer be read.
        saveProgress();
        // The view is detached before release so it no longer holds the released player.
        playerView.setPlayer(null);
        player.release();
        player = null;
        super.onStop();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_ENDED) {
            ended = true;
            // Finishing the activity leads to onStop, whose saveProgress sees `ended` and records
            // the title as finished.
            requireActivity().finish();
        }
    }

    /** Saves the position and percent reached; nothing is saved before the duration is known. */
    public final void saveProgress() {
        // getDuration returns C.TIME_UNSET, a negative value, while the duration is still unknown.
        long duration = player.getDuration();
        if (!ended && duration <= 0) {
            return;
        }
        // Stopping at 30 min of a 120 min title saves position 1800000 and percent 25. After the
        // end it saves 0 and 100, so the title restarts from the top next time.
        long position = ended ? 0L : player.getCurrentPosition();
        viewModel.saveProgress(requireActivity().getIntent().getExtras(), position,
                VodViewModel.watchPercent(position, duration, ended));
    }
}
