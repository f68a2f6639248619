// Stand-in for the Brightcove Player SDK (com.brightcove.player:android-sdk, not served): the display component that owns the ExoPlayer.
package com.brightcove.player.display;

import androidx.media3.exoplayer.ExoPlayer;

public class ExoPlayerVideoDisplayComponent {
    private final ExoPlayer exoPlayer;

    public ExoPlayerVideoDisplayComponent(ExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
    }

    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    public boolean isLive() {
        return exoPlayer.isCurrentMediaItemLive();
    }
}
