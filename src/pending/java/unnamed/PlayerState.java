/*
 * Snapshot of player state. Most fields are final, and each with method builds a full copy with
 * one group of values replaced, leaving the receiver as it was. createInitial gives the starting
 * snapshot before any timeline exists. updatePositions and withNewPosition stamp
 * currentPlaybackPositionUs with SystemClock.elapsedRealtime(), and getEstimatedPositionUs uses
 * that stamp to extrapolate positionUs by the elapsed time times playback speed, but only while
 * isPlaying is true.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlaybackException;

import com.google.common.collect.ImmutableList;

import java.util.List;

/** Snapshot of playback state. */
public final class PlayerState {

  /**
   * A placeholder {@link MediaPeriodKey} used by the initial state.
   */
  public static final MediaPeriodKey DUMMY_MEDIA_PERIOD_ID = new MediaPeriodKey(new Object());

  /**
   * These fields are fixed per snapshot; a change means building a new PlayerState through the
   * constructor or a with method.
   */
  public final TimelineBase timeline;
  public final MediaPeriodKey periodId;
  public final long requestedContentPositionUs;
  public final long discontinuityPositionUs;
  public final int playbackState;
  public final ExoPlaybackException playbackError;
  public final boolean isLoading;
  public final TrackGroupList trackGroups;
  public final ContentNode trackSelectorResult;
  public final List staticMetadata;
  public final MediaPeriodKey loadingMediaPeriodId;
  public final boolean playWhenReady;
  public final int playWhenReadyChangeReason;
  public final int playbackSuppressionReason;
  public final PlaybackParams playbackParameters;

  /**
   * The four position fields are volatile and public, so a read sees the latest value written from
   * any thread; getEstimatedPositionUs relies on this when it re-reads them.
   */
  public volatile long positionUs;

  public volatile long bufferedPositionUs;
  public volatile long totalBufferedDurationUs;
  /**
   * Despite the name, this holds the SystemClock.elapsedRealtime() value in milliseconds when
   * positionUs was last set, or 0 in the initial state.
   */
  public volatile long currentPlaybackPositionUs;

  public final boolean isSleeping;

  /**
   * The last four long parameters come in the order buffered, total buffered, position, update
   * time, which differs from the field order, so positional calls must follow the parameter list.
   */
  public PlayerState(
      TimelineBase timeline,
      MediaPeriodKey periodId,
      long requestedContentPositionUs,
      long discontinuityPositionUs,
      int playbackState,
      ExoPlaybackException playbackError,
      boolean isLoading,
      TrackGroupList trackGroups,
      ContentNode trackSelectorResult,
      List staticMetadata,
      MediaPeriodKey loadingMediaPeriodId,
      boolean playWhenReady,
      int playWhenReadyChangeReason,
      int playbackSuppressionReason,
      PlaybackParams playbackParameters,
      long bufferedPositionUs,
      long totalBufferedDurationUs,
      long positionUs,
      long currentPlaybackPositionUs,
      boolean isSleeping) {
    this.timeline = timeline;
    this.periodId = periodId;
    this.requestedContentPositionUs = requestedContentPositionUs;
    this.discontinuityPositionUs = discontinuityPositionUs;
    this.playbackState = playbackState;
    this.playbackError = playbackError;
    this.isLoading = isLoading;
    this.trackGroups = trackGroups;
    this.trackSelectorResult = trackSelectorResult;
    this.staticMetadata = staticMetadata;
    this.loadingMediaPeriodId = loadingMediaPeriodId;
    this.playWhenReady = playWhenReady;
    this.playWhenReadyChangeReason = playWhenReadyChangeReason;
    this.playbackSuppressionReason = playbackSuppressionReason;
    this.playbackParameters = playbackParameters;
    this.bufferedPositionUs = bufferedPositionUs;
    this.totalBufferedDurationUs = totalBufferedDurationUs;
    this.positionUs = positionUs;
    this.currentPlaybackPositionUs = currentPlaybackPositionUs;
    this.isSleeping = isSleeping;
  }

  /**
   * Create dummy playback state for use prior to timeline being available.
   *
   * @param emptyTrackSelectorResult An empty {@link ContentNode}.
   * @return New dummy playback state for use prior to timeline being available.
   */
  public static PlayerState createInitial(ContentNode emptyTrackSelectorResult) {
    // The same placeholder key fills both periodId and loadingMediaPeriodId, and all positions and
    // buffer values start at zero with the update time at 0.
    return new PlayerState(
        TimelineBase.EMPTY,
        DUMMY_MEDIA_PERIOD_ID,
        /* requestedContentPositionUs= */ -9223372036854775807L,
        /* discontinuityPositionUs= */ 0,
        Player.STATE_IDLE,
        /* playbackError= */ null,
        /* isLoading= */ false,
        TrackGroupList.EMPTY,
        emptyTrackSelectorResult,
        ImmutableList.of(),
        DUMMY_MEDIA_PERIOD_ID,
        /* playWhenReady= */ false,
        Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST,
        Player.PLAYBACK_SUPPRESSION_REASON_NONE,
        PlaybackParams.DEFAULT,
        /* bufferedPositionUs= */ 0,
        /* totalBufferedDurationUs= */ 0,
        /* positionUs= */ 0,
        /* currentPlaybackPositionUs= */ 0,
        /* isSleeping= */ false);
  }

  /**
   * Folds the time elapsed since the last update into positionUs and stamps the current time, so
   * later estimates measure from this new point; when not playing, positionUs is carried over as
   * is.
   */
  public PlayerState updatePositions() {
    return new PlayerState(
        timeline,
        periodId,
        requestedContentPositionUs,
        discontinuityPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playWhenReadyChangeReason,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        getEstimatedPositionUs(),
        SystemClock.elapsedRealtime(),
        isSleeping);
  }

  /**
   * Replaces the period, position, requested and discontinuity positions, total buffered duration,
   * tracks and metadata together, and stamps the update time; bufferedPositionUs and the playback
   * fields are kept.
   */
  public PlayerState withNewPosition(
      MediaPeriodKey periodId,
      long positionUs,
      long requestedContentPositionUs,
      long discontinuityStartPositionUs,
      long totalBufferedDurationUs,
      TrackGroupList trackGroups,
      ContentNode trackSelectorResult,
      List staticMetadata) {
    return new PlayerState(
        timeline,
        periodId,
        requestedContentPositionUs,
        discontinuityStartPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playWhenReadyChangeReason,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        SystemClock.elapsedRealtime(),
        isSleeping);
  }

  /**
   * Every other value, including the update time, is carried over, so position estimates still
   * measure from the previous stamp.
   */
  public PlayerState withTimeline(TimelineBase timeline) {
    return new PlayerState(
        timeline,
        periodId,
        requestedContentPositionUs,
        discontinuityPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playWhenReadyChangeReason,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        currentPlaybackPositionUs,
        isSleeping);
  }

  /**
   * Only the playback state changes; this can switch isPlaying on or off and with it whether
   * positions are extrapolated.
   */
  public PlayerState withPlaybackState(int playbackState) {
    return new PlayerState(
        timeline,
        periodId,
        requestedContentPositionUs,
        discontinuityPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playWhenReadyChangeReason,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        currentPlaybackPositionUs,
        isSleeping);
  }

  /**
   * Only the error changes; the playback state is carried over unchanged.
   */
  public PlayerState withPlaybackError(ExoPlaybackException playbackError) {
    return new PlayerState(
        timeline,
        periodId,
        requestedContentPositionUs,
        discontinuityPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playWhenReadyChangeReason,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        currentPlaybackPositionUs,
        isSleeping);
  }

  /**
   * Only the loading flag changes; the loading period id is set separately by
   * withLoadingMediaPeriodId.
   */
  public PlayerState withIsLoading(boolean isLoading) {
    return new PlayerState(
        timeline,
        periodId,
        requestedContentPositionUs,
        discontinuityPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playWhenReadyChangeReason,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        currentPlaybackPositionUs,
        isSleeping);
  }

  /**
   * Only the loading period id changes; periodId, the playing period, is kept.
   */
  public PlayerState withLoadingMediaPeriodId(MediaPeriodKey loadingMediaPeriodId) {
    return new PlayerState(
        timeline,
        periodId,
        requestedContentPositionUs,
        discontinuityPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playWhenReadyChangeReason,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        currentPlaybackPositionUs,
        isSleeping);
  }

  /**
   * The parameter order here is reason, suppression, flag, unlike the constructor, which takes the
   * flag first.
   */
  public PlayerState withPlayWhenReady(
      int playWhenReadyChangeReason, int playbackSuppressionReason, boolean playWhenReady) {
    return new PlayerState(
        timeline,
        periodId,
        requestedContentPositionUs,
        discontinuityPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playWhenReadyChangeReason,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        currentPlaybackPositionUs,
        isSleeping);
  }

  /**
   * A new speed affects estimates from the moment this snapshot is used, measured from the
   * existing update time.
   */
  public PlayerState withPlaybackParameters(PlaybackParams playbackParameters) {
    return new PlayerState(
        timeline,
        periodId,
        requestedContentPositionUs,
        discontinuityPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingMediaPeriodId,
        playWhenReady,
        playWhenReadyChangeReason,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        currentPlaybackPositionUs,
        isSleeping);
  }

  /**
   * Returns the current playing position interpolated using the time that has passed since the
   * current playback position was calculated for the player's position.
   */
  public long getEstimatedPositionUs() {
    // When paused, buffering or suppressed, the stored position is returned with no extrapolation.
    if (!isPlaying()) {
      return positionUs;
    }
    // Re-read both volatile fields until the update time did not change in between.
    while (true) {
      long elapsedTimeUs = currentPlaybackPositionUs;
      long positionUs = this.positionUs;
      // The update time is read before and after positionUs; if it changed in between, the pair
      // may be mixed, so the loop reads both again.
      if (elapsedTimeUs == currentPlaybackPositionUs) {
        long currentTimeMs = SystemClock.elapsedRealtime();
        // Example: 200 ms since the update at speed 1.5 adds (long) (200 * 1.5) = 300 to the
        // converted position before converting back.
        long timeSinceUpdateUs = (currentTimeMs - elapsedTimeUs);
        return AudioSessionUtil.toPositionUs(
            AudioSessionUtil.toMicros(positionUs)
                + (long) (timeSinceUpdateUs * playbackParameters.speed));
      }
    }
  }

  /**
   * All three conditions must hold; for example, STATE_READY with playWhenReady true but a
   * suppression reason set counts as not playing.
   */
  public boolean isPlaying() {
    return playbackState == Player.STATE_READY
        && playWhenReady
        && playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE;
  }
}
