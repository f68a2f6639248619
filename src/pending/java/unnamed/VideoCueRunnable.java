/*
 * Walks the player-view references held by a TabItemViewHolder; in mode 0 it re-issues each view's
 * current video at its stored second after an HTML5 player error, and in any other mode it only
 * visits each reference. Both modes read the items list of the holder given at construction.
 */
package unnamed;

import com.valnedor.androidyoutubeplayer.core.player.PlayerConstants$PlayerError;

import java.util.ArrayList;

public final class VideoCueRunnable implements Runnable {
    public final int kind;
    public final TabItemViewHolder batch;

    public VideoCueRunnable(int kind, TabItemViewHolder batch) {
        this.kind = kind;
        this.batch = batch;
    }

    @Override
    public final void run() {
        int i = this.kind;
        TabItemViewHolder tabItemViewHolder = this.batch;
        switch (i) {
            case 0:
                for (PlayerViewRef playerViewRef : (ArrayList<PlayerViewRef>) tabItemViewHolder.items) {
                    com.valnedor.androidyoutubeplayer.core.player.views.a view = playerViewRef.view;
                    // When view.f is false, view.g is invoked and nothing else is done for that
                    // view, so its error stays set.
                    if (!view.f) {
                        view.g.invoke();
                        continue;
                    }
                    PlaybackState state = view.e;
                    YouTubePlayerApi player = view.getWebViewYouTubePlayer().getYoutubePlayer$core_release();
                    String videoId = state.videoId;
                    // Without a stored video ID nothing is re-issued and the error is left
                    // unchanged.
                    if (videoId == null) {
                        continue;
                    }
                    boolean loadable = state.loadable;
                    // Reload the video after an HTML5 player error
                    if (loadable && state.error == PlayerConstants$PlayerError.HTML_5_PLAYER) {
                        boolean playing = state.playing;
                        float currentSecond = state.currentSecond;
                        // Loadable and playing resumes with loadVideo; loadable but not playing
                        // uses cueVideo, as does the not-loadable branch below. Example: not
                        // playing at 12.5 seconds gives cueVideo(videoId, 12.5).
                        if (playing) {
                            WebViewPlayer webViewPlayer = (WebViewPlayer) player;
                            webViewPlayer.invokeFunction(webViewPlayer.target, "loadVideo", videoId, currentSecond);
                        } else {
                            WebViewPlayer webViewPlayer = (WebViewPlayer) player;
                            webViewPlayer.invokeFunction(webViewPlayer.target, "cueVideo", videoId, currentSecond);
                        }
                    } else if (!loadable && state.error == PlayerConstants$PlayerError.HTML_5_PLAYER) {
                        float currentSecond = state.currentSecond;
                        WebViewPlayer webViewPlayer = (WebViewPlayer) player;
                        webViewPlayer.invokeFunction(webViewPlayer.target, "cueVideo", videoId, currentSecond);
                    }
                    // The error is cleared for every view that reaches this point, whatever its
                    // value, so a later run does not re-issue the video for the same error.
                    state.error = null;
                }
                return;
            default:
                for (PlayerViewRef playerViewRef : (ArrayList<PlayerViewRef>) tabItemViewHolder.items) {
                    // getClass() only forces a NullPointerException for a null entry; no other
                    // work is done for each reference.
                    playerViewRef.getClass();
                }
                return;
        }
    }
}
