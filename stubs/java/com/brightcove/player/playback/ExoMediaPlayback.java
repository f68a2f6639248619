// Stand-in for the Brightcove Player SDK (com.brightcove.player:android-sdk, not served): the playback that wraps the ExoPlayer.
package com.brightcove.player.playback;

import androidx.media3.exoplayer.ExoPlayer;

public class ExoMediaPlayback {
    private final ExoPlayer player;

    public ExoMediaPlayback(ExoPlayer player) {
        this.player = player;
    }

    public ExoPlayer getPlayer() {
        return player;
    }
}
