package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.CountDownLatch;

/**
 * Subscriber that requests everything from upstream and lets callers block
 * until the latch is released.
 */
public abstract class BlockingSubscriber extends CountDownLatch implements FlowableSubscriber {
    public Object value;
    public Throwable error;
    public ReactiveSubscription upstream;

    public BlockingSubscriber() {
        super(1);
    }

    /**
     * validate rejects a second subscription, so upstream is assigned only once.
     */
    @Override
    public final void onSubscribe(ReactiveSubscription s) {
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            // Requests an unbounded amount so upstream never waits for demand.
            s.request(Long.MAX_VALUE);
        }
    }

    /**
     * Only releases the latch. blockingGet then reports whatever value or error was stored before
     * this point.
     */
    @Override
    public final void onComplete() {
        countDown();
    }

    /**
     * Blocks until the latch is released, then rethrows the stored error or
     * returns the stored value.
     *
     * @return the stored value, possibly null
     */
    public final Object blockingGet() {
        // Checking the count first returns an available result even on an interrupted thread,
        // where await would throw.
        if (getCount() != 0L) {
            try {
                await();
            } catch (InterruptedException ex) {
                // Marks upstream as CANCELLED before cancelling, so a later onSubscribe is
                // rejected.
                ReactiveSubscription s = upstream;
                this.upstream = SubscriptionHelper.CANCELLED;
                if (s != null) {
                    s.cancel();
                }

                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }
        Throwable ex = error;
        if (ex != null) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        return value;
    }
}
