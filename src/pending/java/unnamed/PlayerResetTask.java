/*
 * A deferred task bound to one player and a mode fixed at construction; invoke runs one of two
 * actions and returns Unit. Mode 0 stops playback on the surface controller, applies one snapshot
 * state update if the session state has not yet been notified, seeks back to position 0 of the
 * same item, then resets the player's counters and flags. Any other mode only disables playback.
 * Both paths skip the controller calls when the controller read from the player is null.
 */
package unnamed;

import tv.melsadex.sdk.utils.videoplayer.MelsadexDynamicExoPlayer;
import tv.melsadex.sdk.utils.videoplayer.MelsadexExoPlayer;

public final class PlayerResetTask implements PendingTask {
    public final int mode;
    public final MelsadexExoPlayer player;

    public PlayerResetTask(MelsadexDynamicExoPlayer player, int mode) {
        // Any value other than 0 selects the disable-only path.
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        MelsadexExoPlayer melsadexExoPlayer = this.player;
        switch (this.mode) {
            case 0: {
                // Seek back to the start of the current item and clear the playback flags.
                melsadexExoPlayer.t = false;
                PlayerSurfaceController playerSurfaceController = melsadexExoPlayer.k;
                if (playerSurfaceController != null) {
                    // Read before stopPlayback, so the seek below targets the item that was
                    // current before stopping.
                    int currentMediaItemIndex = playerSurfaceController.getCurrentMediaItemIndex();
                    playerSurfaceController.stopPlayback();
                    ExoPlayerController playerCallback = playerSurfaceController.sessionState;
                    if (!playerCallback.notified) {
                        TimelineSnapshot timelineSnapshot = playerCallback.createSnapshot();
                        // notified is set before apply, so a second run of this task skips the
                        // update rather than applying it again.
                        playerCallback.notified = true;
                        playerCallback.apply(timelineSnapshot, -1, new StateUpdate(6));
                    }
                    playerSurfaceController.playerBridge.seekTo(currentMediaItemIndex, 0L);
                    melsadexExoPlayer.h = 0L;
                    melsadexExoPlayer.i = 0;
                }
                // These two flags are cleared even when there is no controller.
                melsadexExoPlayer.r = false;
                melsadexExoPlayer.j = false;
                return Unit.INSTANCE;
            }
            default: {
                PlayerSurfaceController playerSurfaceController = melsadexExoPlayer.k;
                if (playerSurfaceController != null) {
                    // The only action in non-zero modes; with a null controller the task does
                    // nothing.
                    playerSurfaceController.setPlaybackEnabled(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
