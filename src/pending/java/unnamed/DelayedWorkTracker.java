/*
 * Holds an immediate scheduler, a delayed runnable scheduler, a clock and a HashMap of runnables
 * that starts empty. It logs under a tag built from the DelayedWorkTracker name with a prefix.
 */
package unnamed;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = WorkLogger.tagWithPrefix("DelayedWorkTracker");
    public final ImmediateScheduler immediateScheduler;
    public final DelayedRunnableScheduler runnableScheduler;
    public final WorkClock clock;
    public final HashMap runnables;

    public DelayedWorkTracker(ImmediateScheduler immediateScheduler, DelayedRunnableScheduler runnableScheduler, WorkClock clock) {
        this.immediateScheduler = immediateScheduler;
        this.runnableScheduler = runnableScheduler;
        this.clock = clock;
        this.runnables = new HashMap<>();
    }
}
