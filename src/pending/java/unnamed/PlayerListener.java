/*
 * Player event callbacks that all have empty default bodies, so an implementer overrides only the
 * events it cares about. Several events come in more than one form. onCues takes either a raw List
 * or Segments. onPositionDiscontinuity takes either a reason alone, or the old and new positions
 * plus a reason. Playing state shows up through onPlayerStateChanged as well as through
 * onPlayWhenReadyChanged and onPlaybackStateChanged. Each form has its own empty body, so
 * overriding one leaves the others silent.
 */
package unnamed;

import androidx.media3.common.PlaybackException;

import java.util.List;

public interface PlayerListener {
    default void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    default void onAudioSessionIdChanged(int i) {
    }

    default void onAvailableCommandsChanged(Commands commands) {
    }

    default void onCues(List list) {
    }

    default void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    default void onDeviceVolumeChanged(int i, boolean z) {
    }

    default void onEvents(Player player, Events events) {
    }

    default void onIsLoadingChanged(boolean z) {
    }

    default void onIsPlayingChanged(boolean z) {
    }

    /**
     * This is separate from onIsLoadingChanged: both take the same boolean, and neither default
     * forwards to the other.
     */
    default void onLoadingChanged(boolean z) {
    }

    default void onMaxSeekToPreviousPositionChanged(long j) {
    }

    default void onMediaItemTransition(MediaItem mediaItem, int i) {
    }

    default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    default void onMetadata(Metadata metadata) {
    }

    default void onPlayWhenReadyChanged(boolean z, int i) {
    }

    default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    default void onPlaybackStateChanged(int i) {
    }

    default void onPlaybackSuppressionReasonChanged(int i) {
    }

    /**
     * This and onPlayerErrorChanged both take a PlaybackException and have independent empty
     * bodies.
     */
    default void onPlayerError(PlaybackException playbackException) {
    }

    default void onPlayerErrorChanged(PlaybackException playbackException) {
    }

    default void onPlayerStateChanged(boolean z, int i) {
    }

    default void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
    }

    default void onPositionDiscontinuity(int i) {
    }

    default void onRenderedFirstFrame() {
    }

    default void onRepeatModeChanged(int i) {
    }

    default void onSeekBackIncrementChanged(long j) {
    }

    default void onSeekForwardIncrementChanged(long j) {
    }

    default void onShuffleModeEnabledChanged(boolean z) {
    }

    default void onSkipSilenceEnabledChanged(boolean z) {
    }

    default void onSurfaceSizeChanged(int i, int i2) {
    }

    default void onTimelineChanged(TimelineBase timelineBase, int i) {
    }

    default void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
    }

    default void onTracksChanged(Tracks tracks) {
    }

    default void onVideoSizeChanged(VideoSize videoSize) {
    }

    default void onVolumeChanged(float f) {
    }

    default void onCues(Segments segments) {
    }

    default void onPositionDiscontinuity(PositionInfo positionInfo, PositionInfo positionInfo2, int i) {
    }
}
