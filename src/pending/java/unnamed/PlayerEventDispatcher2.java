/*
 * Runnable that delivers one event string to every listener registered on a PlayerBridge's
 * callbacks. Kind 0 treats the string as an ads-state name and converts it to a
 * PlayerConstants$AdsState before the callbacks fire. Any other kind passes the string through as
 * a video id.
 */
package unnamed;

import com.valnedor.androidyoutubeplayer.core.player.PlayerConstants$AdsState;

public final class PlayerEventDispatcher2 implements Runnable {
    public final PlayerBridge holder;
    public final String value;
    public final int kind;

    public PlayerEventDispatcher2(PlayerBridge holder, String value, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        String value = this.value;
        final PlayerBridge holder = this.holder;
        switch (kind) {
            case 0:
                final BridgeCallbacks youTubePlayerView = holder.callbacks;
                PlayerConstants$AdsState adsState;
                // The match ignores case, so "ads_pause" yields ADS_PAUSE. Any string that matches
                // none of the six names becomes UNKNOWN instead of failing. A null value throws
                // NullPointerException at this first comparison.
                if (value.equalsIgnoreCase("ADS_STARTED")) {
                    adsState = PlayerConstants$AdsState.ADS_STARTED;
                } else if (value.equalsIgnoreCase("ADS_RESUME")) {
                    adsState = PlayerConstants$AdsState.ADS_RESUME;
                } else if (value.equalsIgnoreCase("ADS_PAUSE")) {
                    adsState = PlayerConstants$AdsState.ADS_PAUSE;
                } else if (value.equalsIgnoreCase("ADS_SKIP")) {
                    adsState = PlayerConstants$AdsState.ADS_SKIP;
                } else if (value.equalsIgnoreCase("ADS_COMPLETE")) {
                    adsState = PlayerConstants$AdsState.ADS_COMPLETE;
                } else if (value.equalsIgnoreCase("ADS_ALL_COMPLETE")) {
                    adsState = PlayerConstants$AdsState.ADS_ALL_COMPLETE;
                } else {
                    adsState = PlayerConstants$AdsState.UNKNOWN;
                }
                // Each listener receives the player instance from getInstance along with the
                // resolved state, in the order getListeners returns them.
                for (final PlayerEventListener listener : youTubePlayerView.getListeners()) {
                    listener.onAdsStateChange(youTubePlayerView.getInstance(), adsState);
                }
                return;
            default:
                // No parsing is done here. Each listener gets the raw string unchanged.
                final BridgeCallbacks youTubePlayerView2 = holder.callbacks;
                for (final PlayerEventListener listener2 : youTubePlayerView2.getListeners()) {
                    listener2.onVideoId(youTubePlayerView2.getInstance(), value);
                }
        }
    }
}
