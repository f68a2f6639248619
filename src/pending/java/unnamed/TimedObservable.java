/*
 * Subscribes a downstream observer to the upstream source through one of three timed emitters,
 * chosen from the start, end and period values. Every path first wraps the child in a
 * SerializedObserver and hands that wrapper, not the child, to the emitter. Only the path where
 * start and end differ creates a scheduler worker. The other two paths pass the scheduler itself.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimedObservable extends UpstreamOperator {

    public final long end;
    public final Scheduler scheduler;
    public final long start;
    public final long period;
    public final int bufferSize;
    public final boolean delayErrors;
    public final TimeUnit unit;

    public TimedObservable(Source3 upstream, long start, long end, TimeUnit unit,
            Scheduler scheduler, long period, int bufferSize, boolean delayErrors) {
        super(upstream);
        this.start = start;
        this.end = end;
        this.unit = unit;
        this.scheduler = scheduler;
        this.period = period;
        this.bufferSize = bufferSize;
        this.delayErrors = delayErrors;
    }
    @Override
    public final void subscribeActual(DownstreamSubscriber child) {
        SerializedObserver serializedObserver = new SerializedObserver(child);
        long start = this.start;
        long end = this.end;
        final Source3 upstream = this.upstream;
        // Equal start and end select a scheduler-driven emitter. A period of Long.MAX_VALUE picks
        // TimedEmitter, which receives neither period nor delayErrors, and any other period picks
        // ChunkScheduler, which receives both.
        if (start == end) {
            long period = this.period;
            TimeUnit timeUnit = this.unit;
            if (period == Long.MAX_VALUE) {
                Scheduler scheduler = this.scheduler;
                upstream.subscribe(new TimedEmitter(serializedObserver, start, timeUnit, scheduler, bufferSize));
                return;

            } else {

                Scheduler scheduler2 = this.scheduler;


                upstream.subscribe(new ChunkScheduler(serializedObserver, start, timeUnit, scheduler2, bufferSize, period, delayErrors));

                return;
            }

        }
        // A new worker is created on each subscription, so subscribers never share one. For
        // example, start 1 with end 3 reaches here, while start 2 with end 2 never does.
        Scheduler.Worker worker = this.scheduler.createWorker();


        int bufferSize = this.bufferSize;
        TimedBufferedEmitter timedBufferedEmitter = new TimedBufferedEmitter(serializedObserver, start, end, unit, worker, bufferSize);

        upstream.subscribe(timedBufferedEmitter);

    }
}
