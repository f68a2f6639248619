/*
 * Posts decoder statistics to the given Handler as a kind-1 EventRunnable, and does nothing when
 * the handler is null.
 */
package unnamed;

import android.os.Handler;

public final class HandlerDispatcher {
    public final Handler handler;
    public final PlayerSurfaceListener callbacks;

    public HandlerDispatcher(Handler handler, PlayerSurfaceListener playerSurfaceListener) {
        this.handler = handler;
        this.callbacks = playerSurfaceListener;
    }

    public void postEvent(DecoderStats counters) {
        // Entering and leaving the counters' monitor makes writes made earlier under that same
        // monitor visible to this thread before posting.
        synchronized (counters) {
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new EventRunnable(this, counters, 1));
        }
    }
}
