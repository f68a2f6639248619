/*
 * Holds a PlayerSnapshot and an integer event code, and on invoke hands one value taken from the
 * snapshot to the matching PlayerListener callback. The code is fixed when the object is built,
 * but the snapshot's fields are read only when invoke runs, so one instance can serve several
 * listeners in turn. The listener arrives as a plain Object and is cast inside each branch.
 */
package unnamed;

/**
 * Forwards one field of a PlayerSnapshot to a PlayerListener. eventType, fixed at construction,
 * selects the callback.
 */
public final class PlayerListenerInvoker implements ListenerSetEvent {
    /**
     * Kept by reference; every case reads its field from this object at invoke time rather than
     * copying values at construction.
     */
    public final PlayerSnapshot player;
    public final int eventType;

    /**
     * eventType is meant to be 0..19. Any other value, negative ones included, falls to
     * onIsLoadingChanged.
     */
    public PlayerListenerInvoker(PlayerSnapshot playerSnapshot, int i) {
        // Stored without a range check; invoke is the only place the value is interpreted.
        this.eventType = i;
        this.player = playerSnapshot;
    }

    /**
     * The cast in every branch, default included, means an argument that is not a PlayerListener
     * throws ClassCastException and no callback runs.
     */
    @Override
    public final void invoke(Object obj) {
        PlayerSnapshot playerSnapshot = this.player;
        // Worked example: code 12 calls onDeviceVolumeChanged with both deviceVolume and
        // deviceMuted, while code 20 or -3 matches no case and reports isLoading.
        switch (this.eventType) {
            case 0:
                ((PlayerListener) obj).onPlaybackStateChanged(playerSnapshot.playbackState);
                return;
            case 1:
                ((PlayerListener) obj).onPlaybackSuppressionReasonChanged(playerSnapshot.playbackSuppressionReason);
                return;
            case 2:
                ((PlayerListener) obj).onIsPlayingChanged(playerSnapshot.isPlaying);
                return;
            case 3:
                ((PlayerListener) obj).onPlaybackParametersChanged(playerSnapshot.playbackParameters);
                return;
            case 4:
                ((PlayerListener) obj).onRepeatModeChanged(playerSnapshot.repeatMode);
                return;
            case 5:
                ((PlayerListener) obj).onShuffleModeEnabledChanged(playerSnapshot.shuffleModeEnabled);
                return;
            case 6:
                ((PlayerListener) obj).onPlaylistMetadataChanged(playerSnapshot.playlistMetadata);
                return;
            case 7:
                ((PlayerListener) obj).onVolumeChanged(playerSnapshot.volume);
                return;
            case 8:
                ((PlayerListener) obj).onAudioAttributesChanged(playerSnapshot.audioAttributes);
                return;
            // Case 9 passes the cue list and case 10 passes the whole cue group, each to its own
            // onCues overload.
            case 9:
                ((PlayerListener) obj).onCues(playerSnapshot.cueGroup.cues);
                // Case 9 reads cueGroup.cues, so it needs a non-null cueGroup; case 10 passes
                // cueGroup itself and never dereferences it.
                return;
            case 10:
                ((PlayerListener) obj).onCues(playerSnapshot.cueGroup);
                return;
            case 11:
                ((PlayerListener) obj).onDeviceInfoChanged(playerSnapshot.deviceInfo);
                return;
            // Volume and mute state are delivered together in one callback.
            case 12:
                ((PlayerListener) obj).onDeviceVolumeChanged(playerSnapshot.deviceVolume, playerSnapshot.deviceMuted);
                return;
            case 13:
                ((PlayerListener) obj).onVideoSizeChanged(playerSnapshot.videoSize);
                return;
            case 14:
                ((PlayerListener) obj).onSeekBackIncrementChanged(playerSnapshot.seekBackIncrement);
                return;
            case 15:
                ((PlayerListener) obj).onSeekForwardIncrementChanged(playerSnapshot.seekForwardIncrement);
                return;
            case 16:
                ((PlayerListener) obj).onMaxSeekToPreviousPositionChanged(playerSnapshot.maxSeekToPreviousPosition);
                return;
            case 17:
                ((PlayerListener) obj).onTrackSelectionParametersChanged(playerSnapshot.trackSelectionParameters);
                return;
            case 18:
                ((PlayerListener) obj).onTracksChanged(playerSnapshot.tracks);
                return;
            case 19:
                ((PlayerListener) obj).onMediaMetadataChanged(playerSnapshot.mediaMetadata);
                return;
            // Catches every value not listed above.
            default:
                ((PlayerListener) obj).onIsLoadingChanged(playerSnapshot.isLoading);
                // Each branch ends in return, so no case falls through into the next and exactly
                // one callback runs per invoke.
                return;
        }
    }
}
