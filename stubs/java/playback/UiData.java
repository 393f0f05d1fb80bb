// Stand-in for the YouTube IFrame player's JavaScript bridge (android-youtube-player's
// YouTubePlayerBridge, not served here). The page calls it on a background thread; each call is
// handed to the main thread as DispatchRunnable kind 24 (message), 25 (state) or 26 (quality).
package playback;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import app.detail.DispatchRunnable;

import playerview.PlayerHost;

/** The object the player page reaches as window.YouTubePlayerBridge. */
public final class UiData {
    /**
     * No sendReady here, unlike the library bridge; the page sends 'ready' via sendMessage.
     */
    public final PlayerHost host;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public UiData(PlayerHost host) {
        this.host = host;
    }

    @JavascriptInterface
    public void sendMessage(String message) {
        mainThread.post(new DispatchRunnable(this, 24, message));
    }

    @JavascriptInterface
    public void sendStateChange(String state) {
        mainThread.post(new DispatchRunnable(this, 25, PlayerStatus.of(state)));
    }

    @JavascriptInterface
    public void sendPlaybackQualityChange(String quality) {
        mainThread.post(new DispatchRunnable(this, 26, PlayerSetting.of(quality)));
    }
}
