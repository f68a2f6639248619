/*
 * Wraps one of two static ExoMediaPlayback calls, together with a captured int value, as a
 * Runnable that can be posted to run later.
 */
package unnamed;

import com.brightcove.player.playback.ExoMediaPlayback;

public final class ExoPlaybackRunnable implements Runnable {
    public final int mode;
    public final ExoMediaPlayback playback;
    public final int value;

    public ExoPlaybackRunnable(ExoMediaPlayback playback, int value, int mode) {
        this.mode = mode;
        this.playback = playback;
        this.value = value;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int value = this.value;
        ExoMediaPlayback playback = this.playback;
        // Only mode 0 is singled out: 0 calls h, and every other mode, for example 1 or 5, calls
        // i.
        switch (mode) {
            case 0:
                ExoMediaPlayback.h(playback, value);
                break;
            default :
                ExoMediaPlayback.i(playback, value);
                break;
        }
    }
}
