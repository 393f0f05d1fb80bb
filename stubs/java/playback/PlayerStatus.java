// Stand-in for the YouTube IFrame player's state constants (PlayerConstants.PlayerState of
// android-youtube-player, not served here).
package playback;

/** Player state as the IFrame API names it. */
public enum PlayerStatus {
    UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED;

    public static PlayerStatus of(String name) {
        for (PlayerStatus status : values()) {
            if (status.name().equalsIgnoreCase(name)) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
