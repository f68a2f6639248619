/*
 * On each subscription, creates a fresh scheduler worker and subscribes upstream through a
 * DelaySubscriber configured with the timeout, unit and delayError flag.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimedSubscribe extends UpstreamOperator {
    public final long timeout;
    public final TimeUnit unit;
    public final TaskScheduler scheduler;
    public final boolean delayError;

    public TimedSubscribe(Source3 source, long timeout, TimeUnit unit, TaskScheduler scheduler,
            boolean delayError) {
        super(source);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public final void subscribeActual(DownstreamSubscriber observer) {
        DownstreamSubscriber serialized = delayError ? observer
                : new SerializingSubscriber(observer);

        // Each subscription gets its own worker, so separate subscribers never share one.
        TaskScheduler.TaskWorker worker = scheduler.createWorker();

        TimeUnit unit = this.unit;
        boolean delayError = this.delayError;
        long timeout = this.timeout;

        DelaySubscriber wrapper = new DelaySubscriber(serialized, timeout, unit, worker,
                delayError);

        upstream.subscribe(wrapper);
    }
}
