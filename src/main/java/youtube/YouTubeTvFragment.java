package youtube;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

import androidx.fragment.app.Fragment;

import listeners.PlayerListener;

import playback.PlayerSetting;
import playback.PlayerStatus;

import playerview.PlayerHost;

import util.version.TaggedWrapper;

/**
 * Plays the trailer named by the activity's "trailer_link" extra (a video id or a watch link) in
 * the IFrame player, with the app's player options; the screen closes when the trailer ends.
 */
public class YouTubeTvFragment extends Fragment implements PlayerListener {
    public PlayerHost playerHost;
    public String videoId;

    /** The video id of a YouTube link ("watch?v=", "youtu.be/", "embed/"), or the text itself. */
    public static String videoIdOf(String link) {
        if (link == null) {
            return "";
        }
        String id = link.trim();
        for (String marker : new String[]{"v=", "youtu.be/", "embed/"}) {
            int at = id.indexOf(marker);
            if (at >= 0) {
                id = id.substring(at + marker.length());
                break;
            }
        }
        int end = 0;
        // The id ends at the first character that is not a letter, digit, '-' or '_'. Unicode
        // letters count as letters.
        while (end < id.length() && (Character.isLetterOrDigit(id.charAt(end)) || id.charAt(end) == '-' || id.charAt(end) == '_')) {
            end++;
        }
        return id.substring(0, end);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        playerHost = new PlayerHost(requireContext());
        return playerHost;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The id and the listener are set before the player is initialised, because onMessage
        // reads the id on "ready".
        videoId = videoIdOf(requireActivity().getIntent().getStringExtra("trailer_link"));
        playerHost.addListener(this);
        TaggedWrapper options = new TaggedWrapper(requireContext());
        playerHost.initialize(((JSONObject) options.delegate).toString(), "https://" + requireContext().getPackageName());
        playerHost.requestFocus();
    }

    @Override
    public void onDestroyView() {
        playerHost.destroy();
        super.onDestroyView();
    }

    @Override
    public void onMessage(PlayerHost player, String message) {
        // An empty id loads nothing and leaves the player idle.
        if ("ready".equals(message) && !videoId.isEmpty()) {
            player.loadVideo(videoId, 0f);
        }
    }

    @Override
    public void onStatus(PlayerHost player, PlayerStatus status) {
        // A status can arrive after the fragment is detached, when requireActivity would throw.
        if (status == PlayerStatus.ENDED && isAdded()) {
            requireActivity().finish();
        }
    }

    @Override
    public void onSetting(PlayerHost player, PlayerSetting setting) {
        // The trailer plays at whatever quality the player picks.
    }
}
