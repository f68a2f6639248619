// Stand-in for the Brightcove Player SDK (com.brightcove.player:android-sdk, not served): the video view. It keeps a play list, plays the
// current video through media3's ExoPlayer, and reports what happens on its EventEmitter.
package com.brightcove.player.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import com.brightcove.player.captioning.ClosedCaptioningController;
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.event.EventType;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.Video;
import com.brightcove.player.playback.ExoMediaPlayback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseVideoView extends FrameLayout {
    private static final ViewGroup.LayoutParams FILL =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    private final EventEmitter eventEmitter = new EventEmitterImpl();
    private final List<Video> playList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PlayerView surface;
    private final ImageView stillView;
    private final ClosedCaptioningController closedCaptioningController = new ClosedCaptioningController();
    private ExoPlayerVideoDisplayComponent videoDisplay;
    /**
     * This stays null until setMediaController is called, because this stub builds no default
     * controls, while the SDK's view sets up a BrightcoveMediaController of its own.
     */
    private BrightcoveMediaController mediaController;
    private boolean fullScreen;
    private boolean readySent;
    private int currentIndex = -1;

    private final Runnable progress = new Runnable() {
        @Override public void run() {
            if (!getPlayer().isPlaying()) return;
            eventEmitter.emit(EventType.PROGRESS, props("playheadPosition", getCurrentPositionLong(), "duration", getDurationLong()));
            handler.postDelayed(this, 500L);
        }
    };

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new PlayerView(context);
        surface.setUseController(false);
        addView(surface, FILL);
        stillView = new ImageView(context);
        addView(stillView, FILL);
        eventEmitter.on(EventType.PLAY, e -> playCurrent());
        eventEmitter.on(EventType.PAUSE, e -> getPlayer().pause());
        eventEmitter.on(EventType.SEEK_TO, e -> seek(e.getLongProperty("seekPosition")));
        eventEmitter.on(EventType.SET_VOLUME, e -> {
            Object volume = e.getProperties().get("volume");
            if (volume instanceof Number) getPlayer().setVolume(((Number) volume).floatValue() / 100f);
        });
        // Full screen here only sets the flag and reports it. The view's size and the window are
        // left as they are, unlike the SDK, which lays the video over the whole screen.
        eventEmitter.on(EventType.ENTER_FULL_SCREEN, e -> { fullScreen = true; eventEmitter.emit(EventType.DID_ENTER_FULL_SCREEN); });
        eventEmitter.on(EventType.EXIT_FULL_SCREEN, e -> { fullScreen = false; eventEmitter.emit(EventType.DID_EXIT_FULL_SCREEN); });
    }

    private static Map<String, Object> props(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    private ExoPlayer createPlayer() {
        ExoPlayer exo = new ExoPlayer.Builder(getContext()).build();
        surface.setPlayer(exo);
        exo.addListener(new Player.Listener() {
            @Override public void onIsPlayingChanged(boolean isPlaying) {
                eventEmitter.emit(isPlaying ? EventType.DID_PLAY : EventType.DID_PAUSE);
                if (isPlaying) handler.post(progress);
            }

            @Override public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY && !readySent) {
                    readySent = true;
                    eventEmitter.emit(EventType.READY_TO_PLAY, props("video", getCurrentVideo()));
                }
                if (state == Player.STATE_ENDED) eventEmitter.emit(EventType.COMPLETED, props("video", getCurrentVideo()));
            }

            @Override public void onVideoSizeChanged(VideoSize size) {
                eventEmitter.emit(EventType.VIDEO_SIZE_KNOWN, props("width", size.width, "height", size.height));
            }

            @Override public void onPlayerError(PlaybackException error) {
                eventEmitter.emit(EventType.ERROR, props("error", error, "errorMessage", error.getMessage()));
            }
        });
        return exo;
    }

    public EventEmitter getEventEmitter() { return eventEmitter; }

    public ExoPlayerVideoDisplayComponent getVideoDisplay() {
        if (videoDisplay == null) videoDisplay = new ExoPlayerVideoDisplayComponent(createPlayer());
        return videoDisplay;
    }

    public ExoMediaPlayback getPlayback() { return new ExoMediaPlayback(getPlayer()); }

    private ExoPlayer getPlayer() { return getVideoDisplay().getExoPlayer(); }

    public ImageView getStillView() { return stillView; }

    public ClosedCaptioningController getClosedCaptioningController() { return closedCaptioningController; }

    /** Captions are not drawn by the stand-in's player surface. */
    public void setClosedCaptioningEnabled(boolean enabled) {}

    public BrightcoveMediaController getBrightcoveMediaController() { return mediaController; }

    public void setMediaController(BrightcoveMediaController controller) { mediaController = controller; }

    /** The platform controller form: the view then shows no Brightcove controls. */
    public void setMediaController(android.widget.MediaController controller) { mediaController = null; }

    /** Ends the view's set-up after it was built in code; the stand-in is ready once constructed. */
    public void finishInitialization() {}

    public boolean isFullScreen() { return fullScreen; }

    public Video getCurrentVideo() { return currentIndex >= 0 && currentIndex < playList.size() ? playList.get(currentIndex) : null; }

    public boolean isPlaying() { return getPlayer().isPlaying(); }

    public long getCurrentPositionLong() { return getPlayer().getCurrentPosition(); }

    /** Milliseconds; the video's own duration until the player knows it. */
    public long getDurationLong() {
        long duration = getPlayer().getDuration();
        if (duration > 0) return duration;
        Video video = getCurrentVideo();
        return video == null ? 0L : video.getDurationLong();
    }

    public void add(Video video) {
        playList.add(video);
        if (currentIndex < 0) setCurrentIndex(0);
    }

    public void remove(int index) {
        if (index < 0 || index >= playList.size()) return;
        playList.remove(index);
        if (index == currentIndex) {
            getPlayer().stop();
            currentIndex = -1;
            if (!playList.isEmpty()) setCurrentIndex(0);
        } else if (index < currentIndex) {
            currentIndex--;
        }
    }

    public void clear() {
        getPlayer().stop();
        getPlayer().clearMediaItems();
        playList.clear();
        currentIndex = -1;
    }

    public void setCurrentIndex(int index) {
        if (index < 0 || index >= playList.size()) return;
        Video video = playList.get(index);
        currentIndex = index;
        readySent = false;
        eventEmitter.emit(EventType.DID_SET_VIDEO, props("video", video));
        String url = video.getUrl();
        if (url == null) return;
        getPlayer().setMediaItem(MediaItem.fromUri(url));
        getPlayer().prepare();
        eventEmitter.emit(EventType.DID_SET_SOURCE, props("video", video, "source", url));
    }

    /** Asks for playback with a "play" event, which the view itself answers. */
    public void start() { eventEmitter.emit(EventType.PLAY); }

    public void pause() { eventEmitter.emit(EventType.PAUSE); }

    public void seekTo(long positionMs) { eventEmitter.emit(EventType.SEEK_TO, props("seekPosition", positionMs)); }

    /** Moves a live stream to its live edge. */
    public void seekToLive() { getPlayer().seekToDefaultPosition(); }

    public void stopPlayback() {
        handler.removeCallbacks(progress);
        getPlayer().stop();
        eventEmitter.emit(EventType.DID_STOP);
    }

    /** Frees the player; the view can't play afterwards. */
    public void release() {
        handler.removeCallbacks(progress);
        if (videoDisplay != null) videoDisplay.getExoPlayer().release();
    }

    private void playCurrent() {
        if (getCurrentVideo() == null) return;
        if (getPlayer().getPlaybackState() == Player.STATE_IDLE) getPlayer().prepare();
        getPlayer().play();
    }

    private void seek(long positionMs) {
        getPlayer().seekTo(Math.max(positionMs, 0L));
        eventEmitter.emit(EventType.DID_SEEK_TO, props("seekPosition", positionMs));
    }
}
