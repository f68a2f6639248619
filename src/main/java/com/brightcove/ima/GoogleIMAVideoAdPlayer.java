/*
 * Plays IMA's ads with a lazily built ExoPlayer and a controller-less PlayerView, which sits over
 * the container only while an ad plays. loadAd records the ad and prepares its URL; playAd
 * attaches the view and starts. The player's listener turns ExoPlayer states into IMA callbacks
 * for the current ad, and an end or error removes the view. current links IMA's calls to
 * ExoPlayer's events: while it is null, state changes report nothing and progress is not ready.
 */
package com.brightcove.ima;

import android.view.ViewGroup;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Plays IMA's ads with media3's ExoPlayer, in a view laid over the content. */
public class GoogleIMAVideoAdPlayer extends BaseAdVideoPlayer {
    private final ViewGroup container;
    /**
     * Copy-on-write, so a callback may add or remove callbacks while being notified.
     */
    private final List<VideoAdPlayerCallback> callbacks = new CopyOnWriteArrayList<>();
    private ExoPlayer player;
    private PlayerView view;
    /**
     * Cleared by hide(), so a stopped, ended or failed ad reports no further state or progress.
     */
    private AdMediaInfo current;

    public GoogleIMAVideoAdPlayer(ViewGroup container) {
        this.container = container;
    }

    /**
     * Player and view are built together, so view is non-null whenever player is; after release()
     * the next call builds a new pair.
     */
    private ExoPlayer player() {
        if (player == null) {
            player = new ExoPlayer.Builder(container.getContext()).build();
            view = new PlayerView(container.getContext());
            view.setUseController(false);
            view.setPlayer(player);
            player.addListener(new Player.Listener() {
                @Override public void onPlaybackStateChanged(int state) {
                    if (current == null) return;
                    // READY fires again after each rebuffer, so onLoaded can repeat for one ad.
                    if (state == Player.STATE_READY) for (VideoAdPlayerCallback c : callbacks) c.onLoaded(current);
                    if (state == Player.STATE_BUFFERING) for (VideoAdPlayerCallback c : callbacks) c.onBuffering(current);
                    if (state == Player.STATE_ENDED) {
                        // Saved before hide() clears current, so onEnded names the ad that
                        // finished.
                        AdMediaInfo ended = current;
                        hide();
                        for (VideoAdPlayerCallback c : callbacks) c.onEnded(ended);
                    }
                }

                @Override public void onPlayerError(PlaybackException error) {
                    AdMediaInfo failed = current;
                    hide();
                    if (failed != null) for (VideoAdPlayerCallback c : callbacks) c.onError(failed);
                }
            });
        }
        return player;
    }

    private void hide() {
        if (view != null && view.getParent() != null) container.removeView(view);
        current = null;
    }

    @Override public void loadAd(AdMediaInfo info, AdPodInfo podInfo) {
        current = info;
        player().setMediaItem(MediaItem.fromUri(info.getUrl()));
        player.prepare();
    }

    @Override public void playAd(AdMediaInfo info) {
        // Prepared and past position 0 counts as a resume; a fresh ad at 0 counts as a first play.
        // Example: paused at 4000 ms, then playAd reports onResume.
        boolean resumed = player().getPlaybackState() != Player.STATE_IDLE && player.getCurrentPosition() > 0;
        // Attached once, filling the container over the content.
        if (view.getParent() == null) container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        player.play();
        for (VideoAdPlayerCallback c : callbacks) {
            if (resumed) c.onResume(info); else c.onPlay(info);
        }
    }

    @Override public void pauseAd(AdMediaInfo info) {
        // Before any load there is nothing to pause and no callback fires.
        if (player == null) return;
        player.pause();
        for (VideoAdPlayerCallback c : callbacks) c.onPause(info);
    }

    @Override public void stopAd(AdMediaInfo info) {
        if (player != null) player.stop();
        // The player is stopped, not released, so the next loadAd reuses it.
        hide();
    }

    @Override public void release() {
        hide();
        if (player != null) player.release();
        player = null;
    }

    @Override public void addCallback(VideoAdPlayerCallback callback) { callbacks.add(callback); }

    @Override public void removeCallback(VideoAdPlayerCallback callback) { callbacks.remove(callback); }

    @Override public VideoProgressUpdate getAdProgress() {
        // An unknown duration is negative in media3, so it also reads as not ready.
        if (player == null || current == null || player.getDuration() <= 0) return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        return new VideoProgressUpdate(player.getCurrentPosition(), player.getDuration());
    }

    /**
     * 100 before a player exists; otherwise media3's 0.0–1.0 volume as a percent, e.g. 0.5 gives
     * 50.
     */
    @Override public int getVolume() { return player == null ? 100 : Math.round(player.getVolume() * 100); }

    @Override public boolean isPlaying() { return player != null && player.isPlaying(); }

    @Override public long getCurrentPositionLong() { return player == null ? TIME_NOT_READY : player.getCurrentPosition(); }
}
