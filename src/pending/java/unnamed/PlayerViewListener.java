/*
 * Player listener bound to a player view that acts in one of two modes chosen at construction. In
 * mode 1, onReady marks the view ready, runs each queued callback with the player, empties the
 * queue and removes itself from the player's listeners. In mode 0, onStateChange sends a pause
 * command when playback starts while the view's flags i and c.d are both false. Calls outside a
 * listener's own mode go to the base listener.
 */
package unnamed;

import com.valnedor.androidyoutubeplayer.core.player.PlayerConstants$PlayerState;

import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;

public final class PlayerViewListener extends AbstractPlayerListener {
    public final int mode;
    public final com.valnedor.androidyoutubeplayer.core.player.views.a view;

    public PlayerViewListener(com.valnedor.androidyoutubeplayer.core.player.views.a view, int ordinal) {
        this.mode = ordinal;
        this.view = view;
    }

    @Override
    public void onReady(PlayerHandle youTubePlayer) {
        if (mode != 1) {
            super.onReady(youTubePlayer);
        } else {
            // getClass on the player fails fast on null before any view state changes.
            youTubePlayer.getClass();
            com.valnedor.androidyoutubeplayer.core.player.views.a view = this.view;
            // The view is marked ready before the queued callbacks are handed the player.
            view.setYouTubePlayerReady$core_release(true);

            LinkedHashSet listeners = view.h;
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                ((Function1) iterator.next()).invoke(youTubePlayer);
            }
            // The queue is emptied after the loop so the same callbacks are not run again.
            listeners.clear();
            ((AsyncLogger) youTubePlayer).listeners.remove(this);
        }
    }

    @Override
    public void onStateChange(PlayerHandle youTubePlayer, PlayerConstants$PlayerState state) {
        if (mode == 0) {
            youTubePlayer.getClass();
            state.getClass();
            if (state == PlayerConstants$PlayerState.PLAYING) {
                com.valnedor.androidyoutubeplayer.core.player.views.a view = this.view;
                // The pause is sent only when neither view.i nor view.c.d is set; if either one is
                // set, playback continues.
                if (!view.i &&
                        !view.c.d) {
                    AsyncLogger logger = (AsyncLogger) youTubePlayer;
                    // The pause command is passed by its name "pauseVideo" through the player's
                    // log method with its sink.
                    logger.log(logger.sink, "pauseVideo");
                }
            }
        } else {
            super.onStateChange(youTubePlayer, state);
        }
    }
}
