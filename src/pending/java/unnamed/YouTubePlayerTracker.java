/*
 * Player listener that records the latest state it hears about, such as current second, video id,
 * buffering and one kind of error, for callers to read from public fields.
 */
package unnamed;

import com.valnedor.androidyoutubeplayer.core.player.PlayerConstants$PlayerError;
import com.valnedor.androidyoutubeplayer.core.player.PlayerConstants$PlayerState;

public final class YouTubePlayerTracker extends PlayerListenerAdapter {
    public PlayerConstants$PlayerError error;
    public float currentSecond;
    public boolean isReady;
    public String videoId;
    public boolean isBuffering;

    @Override
    public final void onError(YouTubePlayer youTubePlayer, PlayerConstants$PlayerError playerError) {
        youTubePlayer.getClass();
        playerError.getClass();
        // Only HTML_5_PLAYER errors are recorded; any other error leaves the field as it was.
        if (playerError == PlayerConstants$PlayerError.HTML_5_PLAYER) {
            this.error = playerError;
        }
    }

    @Override
    public final void onCurrentSecond(YouTubePlayer youTubePlayer, float f) {
        youTubePlayer.getClass();
        // Overwritten on each report, so it holds the latest second.
        this.currentSecond = f;
    }

    @Override
    public final void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants$PlayerState playerState) {
        youTubePlayer.getClass();
        playerState.getClass();
        int ordinal = playerState.ordinal();
        // State ordinals 2 and 4 clear buffering and 3 sets it; every other state leaves it
        // unchanged.
        if (ordinal == 2 || ordinal == 4) {
            this.isBuffering = false;
        } else if (ordinal == 3) {
            this.isBuffering = true;
        }
    }

    @Override
    public final void onVideoId(YouTubePlayer youTubePlayer, String str) {
        youTubePlayer.getClass();
        str.getClass();
        this.videoId = str;
    }
}
