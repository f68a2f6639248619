/*
 * Choreographer frame callback and Runnable that runs frame callbacks held in lists on a host
 * object. On a frame it removes its own Runnable from host.e and calls D0 on the host. Then, under
 * the lock on host.f, it continues only if the k flag is set, clearing k and swapping lists h and
 * i. The swapped-out callbacks run outside the lock and that list is then cleared. As a Runnable
 * it leaves host.d's frame callbacks and clears k once h is empty.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameDispatcher implements Choreographer.FrameCallback, Runnable {
    public final androidx.compose.ui.platform.l host;

    public FrameDispatcher(final androidx.compose.ui.platform.l host) {
        this.host = host;
    }

    @Override
    public final void doFrame(final long frameTimeNanos) {
        this.host.e.removeCallbacks((Runnable)this);
        androidx.compose.ui.platform.l.D0(this.host);
        final androidx.compose.ui.platform.l host = this.host;
        int i;
        ArrayList callbacks;
        synchronized (host.f) {
            if (!host.k) {
                return;
            }
            i = 0;
            host.k = false;
            // Swap the pending and running callback lists
            callbacks = host.h;
            host.h = host.i;
            host.i = callbacks;
        }
        // The loop runs outside the lock over the list no longer held in h, so anything stored
        // into h during these calls waits for a later frame.
        final int size = callbacks.size();
        for (; i < size; i++) {
            ((Choreographer.FrameCallback)callbacks.get(i)).doFrame(frameTimeNanos);
        }
        // After clearing, this list sits in i, so the next swap hands h an empty list.
        callbacks.clear();
    }

    @Override
    public final void run() {
        androidx.compose.ui.platform.l.D0(this.host);
        final androidx.compose.ui.platform.l host = this.host;
        final Object f = host.f;
        synchronized (f) {
            if (host.h.isEmpty()) {
                host.d.removeFrameCallback((Choreographer.FrameCallback)this);
                host.k = false;
            }
            final Unit instance = Unit.INSTANCE;
        }
    }
}
