// Stand-in for the YouTube IFrame player view (android-youtube-player's WebViewYouTubePlayer, not
// served here). Its page is a local stand-in for YouTube's IFrame API: it loads nothing from the
// network, so it reports "ready", then cues the video (shows its id, state VIDEO_CUED) and never
// claims to play it.
package playerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import listeners.PlayerListener;

import playback.UiData;

/** A WebView player page with its listeners. */
public class PlayerHost extends WebView {
    private static final String PAGE = "<!DOCTYPE html><html><body style=\"margin:0;background:#000;color:#fff;"
            + "font:20px sans-serif\"><div id=\"player\" style=\"padding:24px\"></div><script>"
            + "var playerVars = %s;"
            + "function loadVideo(id, start) {"
            + " document.getElementById('player').textContent = 'Trailer ' + id;"
            + " YouTubePlayerBridge.sendStateChange('VIDEO_CUED'); }"
            + "YouTubePlayerBridge.sendMessage('ready');"
            + "</script></body></html>";

    private final Set<PlayerListener> listeners = new LinkedHashSet<>();
    public final UiData bridge = new UiData(this);

    @SuppressLint("SetJavaScriptEnabled")
    public PlayerHost(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(bridge, "YouTubePlayerBridge");
    }

    public Collection<PlayerListener> getListeners() {
        return listeners;
    }

    public PlayerHost getInstance() {
        return this;
    }

    public boolean addListener(PlayerListener listener) {
        return listeners.add(listener);
    }

    /** Loads the player page with the IFrame player options (a JSON object). */
    public void initialize(String playerOptions, String origin) {
        loadDataWithBaseURL(origin, String.format(PAGE, playerOptions), "text/html", "utf-8", null);
    }

    public void loadVideo(String videoId, float startSeconds) {
        // Unlike the library, quotes are stripped from the id so it cannot close the script's
        // string literal.
        evaluateJavascript("loadVideo('" + videoId.replace("'", "") + "', " + startSeconds + ")", null);
    }
}
