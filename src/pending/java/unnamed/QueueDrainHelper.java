/*
 * Provides two static drain loops for reactive streams. drainQueue pushes queued items to an
 * observer, using a work-in-progress counter and a request count. drainBounded emits items from a
 * deque up to a requested amount whose top bit is a flag. Both stop on cancellation, and the class
 * cannot be instantiated.
 */
package unnamed;

import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.internal.queue.MpscLinkedQueue;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicLong;

public final class QueueDrainHelper {
    private QueueDrainHelper() {
        throw new IllegalStateException("No instances!");
    }

    public static void drainQueue(MpscLinkedQueue mpscLinkedQueue, SerializedObserver actual, DisposableHandle disposableHandle, DrainState drainState) {
        // missed counts the work claimed for this pass. The loop exits only when subtracting it
        // from wip reaches zero, so any increments made by other threads meanwhile force another
        // pass.
        int missed = 1;
        while (true) {
            // done is read before polling, so completion is signalled only when done was already
            // set and the poll still came back empty; an item queued just before completion is not
            // lost.
            boolean done = drainState.done;
            Object value = mpscLinkedQueue.poll();
            boolean empty;
            if (value == null) {
                empty = true;
            } else {
                empty = false;
            }
            // Cancellation drops everything still queued and breaks out to the dispose step below.
            if (drainState.cancelled) {
                mpscLinkedQueue.clear();
                break;
            }
            if (done) {
                // An error ends the stream at once and drops queued items. Normal completion
                // instead waits until the queue is empty.
                Throwable error = drainState.error;
                if (error != null) {
                    mpscLinkedQueue.clear();
                    actual.onError(error);
                    break;
                }
                if (empty) {
                    actual.onComplete();
                    break;
                }
            }
            if (empty) {
                // Example: missed 1 with wip 3 leaves 2, so the loop runs again with missed set to
                // 2.
                missed = drainState.wip.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
                continue;
            }
            long requested = drainState.requested.get();
            // Long.MAX_VALUE means unbounded demand and is never decremented.
            if (requested != 0) {
                // A request is used up only when emit reports true.
                if (drainState.emit(actual, value) && requested != Long.MAX_VALUE) {
                    drainState.produced(1L);
                }
                continue;
            }
            // An item is ready but nothing is requested, so the queue is dropped, the handle
            // disposed, and the observer gets MissingBackpressureException. This path returns
            // directly and skips the dispose after the loop.
            mpscLinkedQueue.clear();
            if (disposableHandle != null) {
                disposableHandle.dispose();
            }
            actual.onError(new MissingBackpressureException("Could not emit value due to lack of requests."));
            return;
        }
        // Reached after cancellation, an error or completion.
        if (disposableHandle != null) {
            disposableHandle.dispose();
        }
    }

    // The top bit of the requested value is a flag; the low 63 bits count requests.
    public static boolean drainBounded(long requested, DownstreamSubscriber downstreamSubscriber, ArrayDeque arrayDeque, AtomicLong atomicLong, CancellationCheck cancellationCheck) {
        // emitted starts as the flag bit alone, with a count of zero, so it equals requested only
        // once the count is used up. For example, requested = flag|2 stops after two items.
        long emitted = requested & Long.MIN_VALUE;
        while (true) {
            if (emitted != requested) {
                boolean cancelled = true;
                try {
                    // If the check throws a non-fatal error, cancelled stays true and the drain
                    // stops as if cancelled.
                    cancelled = cancellationCheck.check();
                } catch (Throwable th) {
                    ExceptionHelper.throwIfFatal(th);
                }
                if (cancelled) {
                    return true;
                }
                Object value = arrayDeque.poll();
                if (value != null) {
                    downstreamSubscriber.onNext(value);
                    emitted++;
                } else {
                    // An empty poll means the buffer is exhausted, so the subscriber completes and
                    // the method returns true.
                    downstreamSubscriber.onComplete();
                    return true;
                }
            } else {
                boolean cancelled = true;
                try {
                    cancelled = cancellationCheck.check();
                } catch (Throwable th2) {
                    ExceptionHelper.throwIfFatal(th2);
                }
                if (cancelled) {
                    return true;
                }
                if (arrayDeque.isEmpty()) {
                    downstreamSubscriber.onComplete();
                    return true;
                }
                // Rereads the shared count. If it differs from emitted, more requests arrived and
                // emission continues against the new total.
                requested = atomicLong.get();
                if (requested == emitted) {
                    // Subtracts the emitted count, with the flag masked off, leaving only requests
                    // that arrived during the drain. If none remain, it returns false with the
                    // flag still set.
                    requested = atomicLong.addAndGet(-(emitted & Long.MAX_VALUE));
                    if ((requested & Long.MAX_VALUE) == 0) {
                        return false;
                    }
                    // Requests did arrive meanwhile, so emitted is reset to the flag with a count
                    // of zero.
                    emitted = requested & Long.MIN_VALUE;
                }
            }
        }
    }
}
