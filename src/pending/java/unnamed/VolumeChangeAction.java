/*
 * Deferred action that applies a volume level to a MelsadexExoPlayer. The level is stored on the
 * player first, so it is kept even without a surface controller. When a controller exists, the
 * level is pushed to it, and the sound button and ad core are told whether the player is now
 * muted.
 */
package unnamed;

import tv.melsadex.sdk.core.AdCore;
import tv.melsadex.sdk.core.components.player.VideoPlayerComponent;
import tv.melsadex.sdk.utils.Utils;
import tv.melsadex.sdk.utils.videoplayer.SoundButton;
import tv.melsadex.sdk.utils.videoplayer.MelsadexExoPlayer;

public final class VolumeChangeAction implements NoArgFunction {
    public final MelsadexExoPlayer player;
    public final float volume;

    public VolumeChangeAction(MelsadexExoPlayer melsadexExoPlayer, float f) {
        this.player = melsadexExoPlayer;
        this.volume = f;
    }

    @Override // unnamed.NoArgFunction
    public final Object invoke() {
        int i = MelsadexExoPlayer.x;
        float f = this.volume;
        MelsadexExoPlayer melsadexExoPlayer = this.player;
        // Only exactly zero counts as muted: 0.0f and -0.0f both give true, while 0.01f gives
        // false.
        boolean z = f == 0.0f;
        melsadexExoPlayer.p = z;
        melsadexExoPlayer.e = f;
        PlayerSurfaceController playerSurfaceController = melsadexExoPlayer.k;
        // Without a controller only p and e change; the button and the mute notifications are left
        // alone.
        if (playerSurfaceController != null) {
            playerSurfaceController.setVolume(f);
            float currentVolume = melsadexExoPlayer.e;
            VideoPlayerComponent videoPlayerComponent = melsadexExoPlayer.c;
            // e was just set to f, so this branch follows the same zero test as p.
            if (currentVolume == 0.0f) {
                if (videoPlayerComponent != null) {
                    SoundButton soundButton = videoPlayerComponent.i;
                    if (soundButton != null) {
                        // Mute sets the button's b to true and the unmute branch below sets it to
                        // false, each also queuing a matching IndexedAction.
                        soundButton.b = true;
                        Utils.b(new IndexedAction(3, soundButton, true));
                    }
                    ((AdCore) videoPlayerComponent.b).h.c(AdCore.c("notifyPlayerMuted()"));
                }
            } else if (videoPlayerComponent != null) {
                SoundButton soundButton = videoPlayerComponent.i;
                if (soundButton != null) {
                    soundButton.b = false;
                    Utils.b(new IndexedAction(3, soundButton, false));
                }
                ((AdCore) videoPlayerComponent.b).h.c(AdCore.c("notifyPlayerUnmuted()"));
            }
        }
        return UnitValue.INSTANCE;
    }
}
