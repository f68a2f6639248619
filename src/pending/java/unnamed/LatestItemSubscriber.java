/*
 * Forwards only the most recent Notification2 through a one-slot queue, replacing whatever is
 * still waiting there. A notification with a value is queued only when the pending counter was
 * exactly 1; errors go to ErrorHandler and completion does nothing.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class LatestItemSubscriber
extends BaseObserver {
    public final ArrayBlockingQueue queue = new ArrayBlockingQueue(1);
    public final AtomicInteger pending = new AtomicInteger();

    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable error) {
        ErrorHandler.onError(error);
    }

    @Override
    public final void onNext(Object object) {
        Notification2 notification = (Notification2)object;
        // The counter is reset to 0 on every call, so with no new request a value notification is
        // dropped, while ones without a value always pass.
        if (this.pending.getAndSet(0) != 1) {
            if (notification.hasValue()) return;
        }
        // Keep only the latest notification; one without a value is never replaced by one with a value.
        while (!this.queue.offer(notification)) {
            Notification2 previous = (Notification2)this.queue.poll();
            // The slot can be emptied by a consumer between offer and poll, giving null; the loop
            // then simply offers again.
            if (previous == null) continue;
            boolean hasValue = previous.hasValue();
            if (hasValue) continue;
            notification = previous;
        }
    }
}
