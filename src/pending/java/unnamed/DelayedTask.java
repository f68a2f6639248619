/*
 * Task with a scheduled time that refers to the queue holding it through _heap and records its
 * position there in index. tryScheduleOn adds it while holding both the task's lock and the
 * queue's lock, and clamps its time so it is never earlier than the queue's time. dispose removes
 * it and marks _heap CLOSED; after that, scheduling returns 2 and setHeap throws. Times are
 * compared by subtraction, so ordering stays correct across long overflow.
 */
package unnamed;

public abstract class DelayedTask implements Runnable, Comparable, DisposableHandle2 {

    public long nanoTime;
    private volatile Object _heap;
    public int index;

    public DelayedTask(long j) {
        this.nanoTime = j;
        // -1 marks a task that has not been placed in a heap.
        this.index = -1;
    }

    // Returns 0 when scheduled, 1 when the event loop has completed, 2 when this task is already disposed.
    public final int tryScheduleOn(long now, DelayedTaskQueue queue, EventLoopBase eventLoop) {
        // The task's lock is taken before the queue's lock, the same order dispose uses, so the
        // two paths cannot deadlock each other.
        synchronized (this) {
            if (this._heap == StateFlowFactory.CLOSED) {
                return 2;
            }
            synchronized (queue) {
                DelayedTask[] tasks = queue.tasks;
                DelayedTask firstTask = tasks != null ? tasks[0] : null;
                if (EventLoopBase.isCompletedUpdater.get(eventLoop) == 1) {
                    return 1;
                }
                // An empty queue adopts now as its time. Otherwise the candidate is the earlier of
                // now and the head task's time, and the queue time only moves forward. Example:
                // timeNow 100, head at 90 and now 120 give a candidate of 90, so timeNow stays
                // 100.
                if (firstTask == null) {
                    queue.timeNow = now;
                } else {
                    long firstTime = firstTask.nanoTime;
                    if (firstTime - now < 0) {
                        now = firstTime;
                    }
                    if (now - queue.timeNow > 0) {
                        queue.timeNow = now;
                    }
                }
                long ownTime = this.nanoTime;
                long queueTime = queue.timeNow;
                // A task due before the queue time is moved up to it; in the example above, a task
                // at 50 becomes 100.
                if (ownTime - queueTime < 0) {
                    this.nanoTime = queueTime;
                }
                queue.add(this);
                return 0;
            }
        }
    }

    /**
     * Refuses to attach a heap once the task is disposed, throwing with "Failed requirement.".
     */
    public final void setHeap(DelayedTaskQueue queue) {
        if (this._heap != StateFlowFactory.CLOSED) {
            this._heap = queue;
        } else {
            ThrowHelpers.throwIllegalArgumentMessage("Failed requirement.");
        }
    }

    @Override
    public final int compareTo(Object obj) {
        // Taking the sign of the difference, rather than comparing directly, keeps the order right
        // when nano times wrap past Long.MAX_VALUE.
        long j = this.nanoTime - ((DelayedTask) obj).nanoTime;
        if (j > 0) {
            return 1;
        }
        if (j < 0) {
            return -1;
        }
        return 0;
    }

    @Override
    public final void dispose() {
        synchronized (this) {
            // A task that is already CLOSED skips everything, so calling dispose twice has no
            // further effect.
            Object heap = this._heap;
            if (heap != StateFlowFactory.CLOSED) {
                ThreadSafeHeap queue = heap instanceof DelayedTaskQueue ? (DelayedTaskQueue) heap : null;
                if (queue != null) {
                    synchronized (queue) {
                        // _heap is re-read under the queue's lock before the task is removed at
                        // its stored index.
                        Object current = this._heap;
                        if ((current instanceof ThreadSafeHeap ? (ThreadSafeHeap) current : null) != null) {
                            queue.removeAtIndex(this.index);
                        }
                    }
                }
                // Set to CLOSED even if the task was never queued, so any later scheduling attempt
                // returns 2.
                this._heap = StateFlowFactory.CLOSED;
            }
        }
    }

    @Override
    public String toString() {
        return ArticleLinkLogger.appendAndClose(new StringBuilder("Delayed[nanos="), this.nanoTime, ']');
    }
}
