// Stand-in for the YouTube IFrame player's playback-quality constants (PlayerConstants.PlaybackQuality
// of android-youtube-player, not served here).
package playback;

/** Playback quality as the IFrame API names it. */
public enum PlayerSetting {
    UNKNOWN, SMALL, MEDIUM, LARGE, HD720, HD1080, HIGH_RES, DEFAULT;

    public static PlayerSetting of(String name) {
        for (PlayerSetting setting : values()) {
            if (setting.name().equalsIgnoreCase(name)) {
                return setting;
            }
        }
        return UNKNOWN;
    }
}
