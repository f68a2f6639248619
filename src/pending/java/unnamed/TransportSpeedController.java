/*
 * Wraps media session transport controls and forwards only non-zero playback speeds to
 * setPlaybackSpeed.
 */
package unnamed;

import android.media.session.MediaController;

public final class TransportSpeedController extends TransportControlWrapper {
    public TransportSpeedController(MediaController.TransportControls transportControls) {
        super(transportControls);
    }

    @Override // unnamed.TransportControlWrapper
    public void setSpeed(float f) {
        if (f != 0.0f) {
            this.transportControls.setPlaybackSpeed(f);
            return;
        }
        // A zero speed is not forwarded; it goes to the precondition helper along with an error
        // message.
        Preconditions.throwIllegalArgumentMessage("speed must not be zero");
    }
}
