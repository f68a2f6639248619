/*
 * Ties a back callback to a lifecycle. On ON_START (ordinal 1) it enables or registers the
 * callback, and on ON_STOP (4) it disables or removes it; CompatFlags.enabled picks toggling over
 * adding and removing. On ON_DESTROY (5) it removes the callback and passes itself to lifecycle.c,
 * and other events are ignored.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleStateObserver implements androidx.lifecycle.p_2 {
    public final BackCallback playback;

    public final BackDispatcher session;

    public final Lifecycle lifecycle;

    public LifecycleStateObserver(BackCallback playback, BackDispatcher session, Lifecycle lifecycle) {
        this.playback = playback;
        this.session = session;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onStateChanged(LifecycleHost lifecycleOwner, Lifecycle.Event event) {
        int i = event.ordinal();
        BackCallback playback = this.playback;
        switch (i) {
            case 1:
                if (CompatFlags.enabled) {
                    playback.setEnabled(true);
                    return;
                }
                // Registration goes to the callbacks of the session's host.
                CallbackRegistry.register(this.session.getHost().callbacks, playback);
                return;
            case 4:
                if (CompatFlags.enabled) {
                    playback.setEnabled(false);
                    return;
                }
                playback.remove();
                return;
            case 5:
                playback.remove();
                this.lifecycle.c(this);
                return;
            default:
                return;
        }
    }
}
