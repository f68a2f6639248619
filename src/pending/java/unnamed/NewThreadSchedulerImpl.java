/*
 * RxJava scheduler that gives each worker a new NewThreadWorker built on one shared thread
 * factory.
 */
package unnamed;

import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;

public final class NewThreadSchedulerImpl extends Scheduler {
    public static final RxThreadFactory defaultFactory;
    public final ThreadFactory factory;

    static {
        // Thread priority comes from the rx2.newthread-priority property, default 5, clamped to
        // 1..10; for example 15 becomes 10 and 0 becomes 1.
        int max = Math.max(1, Math.min(10, Integer.getInteger("rx2.newthread-priority", 5).intValue()));
        defaultFactory = new RxThreadFactory("RxNewThreadScheduler", max, false);
    }

    public NewThreadSchedulerImpl() {
        ThreadFactory threadFactory = defaultFactory;
        this.factory = threadFactory;
    }

    @Override
    public final Scheduler.Worker createWorker() {
        return new NewThreadWorker(this.factory);
    }
}
