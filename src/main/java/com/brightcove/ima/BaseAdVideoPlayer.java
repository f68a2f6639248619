package com.brightcove.ima;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

/** A player IMA plays its ads with. */
public abstract class BaseAdVideoPlayer implements VideoAdPlayer {
    public static final long TIME_NOT_READY = -1L;

    public abstract boolean isPlaying();

    public abstract long getCurrentPositionLong();
}
