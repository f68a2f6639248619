/*
 * Binds a CoroutineJob to an Android Lifecycle. attach registers this observer by calling c on the
 * lifecycle, and detach calls b with null on the job.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleBoundHandler extends BaseObserver {
    public final Lifecycle lifecycle;
    public final CoroutineJob callback;

    public LifecycleBoundHandler(Lifecycle lifecycle, CoroutineJob coroutineJob) {
        super(0);
        this.lifecycle = lifecycle;
        this.callback = coroutineJob;
    }

    @Override
    public final void attach() {
        this.lifecycle.c(this);
    }

    @Override
    public final void detach() {
        this.callback.b(null);
    }
}
