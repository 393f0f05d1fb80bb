// Stand-in for the YouTube IFrame player's listener interface (android-youtube-player's
// YouTubePlayerListener, not served here): the calls the player page sends through its bridge.
package listeners;

import playback.PlayerSetting;
import playback.PlayerStatus;

import playerview.PlayerHost;

/** Receives the player page's messages ("ready"), state changes and quality. */
public interface PlayerListener {
    void onMessage(PlayerHost player, String message);

    void onStatus(PlayerHost player, PlayerStatus status);

    void onSetting(PlayerHost player, PlayerSetting setting);
}
