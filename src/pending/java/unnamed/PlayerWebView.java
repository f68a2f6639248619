/*
 * WebView that hosts an embedded player page and exposes it through an AsyncLogger serving as the
 * PlayerController. initialize configures the settings, installs the JavaScript bridge, loads the
 * page and attaches the chrome and page clients; destroy releases the controller's listeners and
 * queued handler work before the view itself. When background playback is enabled, hide events are
 * held back from the WebView.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class PlayerWebView extends WebView {
    public Function1 callback;
    public boolean backgroundPlaybackEnabled;
    public final PlayerListener2 initializationListener;
    public final AsyncLogger youtubePlayer;
    public final WebViewCallbacks webViewClient;

    public PlayerWebView(Context context, PlayerListener2 initializationListener) {
        super(context, null, 0);
        this.initializationListener = initializationListener;
        this.youtubePlayer = new AsyncLogger(this);
        this.webViewClient = new WebViewCallbacks(context, 1);
    }

    /**
     * The videoId argument is loaded as the HTML document itself, with the "origin" player option
     * as its base URL; a null origin fails with NullPointerException. Any throwable, checked or
     * not, is rethrown unchanged.
     */
    public final void initialize(VideoSource vid, String videoId) {
        try {
            WebSettings settings = this.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setMediaPlaybackRequiresUserGesture(false);
            // -1 is WebSettings.LOAD_DEFAULT, the normal cache behaviour.
            settings.setCacheMode(-1);
            // Page scripts reach Java through the object registered under this name.
            this.addJavascriptInterface(new JavascriptBridge(this), "YouTubePlayerBridge");
            String origin = vid.playerOptions.getString("origin");
            origin.getClass();
            this.loadDataWithBaseURL(origin, videoId, "text/html", "utf-8", null);
            this.setWebChromeClient(new com.valnedor.androidyoutubeplayer.core.player.views.b(this));
            this.setWebViewClient(this.webViewClient);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void destroy() {
        // Listeners and pending handler callbacks are dropped before the WebView is torn down, so
        // no queued player event runs against a destroyed view.
        AsyncLogger player = this.youtubePlayer;
        player.listeners.clear();
        player.handler.removeCallbacksAndMessages(null);
        super.destroy();
    }

    public PlayerController getInstance() {
        return this.youtubePlayer;
    }

    public Collection<PlayerEventListener> getListeners() {
        return (Collection) kotlin.collections.a.y0(this.youtubePlayer.listeners);
    }

    public final PlayerController getYoutubePlayer$core_release() {
        return this.youtubePlayer;
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // With background playback on, GONE (8) and INVISIBLE (4) are swallowed so the WebView is
        // not told it became hidden; VISIBLE, and every change while the flag is off, pass
        // through.
        if (!this.backgroundPlaybackEnabled || visibility != 8 && visibility != 4) {
            super.onWindowVisibilityChanged(visibility);
        }

    }

    public final void setBackgroundPlaybackEnabled$core_release(boolean backgroundPlaybackEnabled) {
        this.backgroundPlaybackEnabled = backgroundPlaybackEnabled;
    }

    // Rethrows checked exceptions (such as from reading the options) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
